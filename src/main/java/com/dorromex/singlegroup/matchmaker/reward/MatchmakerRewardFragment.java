/*
 * Shows reward items in a two-column grid, with pull-to-refresh and load-more paging. Both
 * gestures set the page counter p and ask the presenter for that page. The presenter answers
 * through showData, onEmpty or onNetError, and each of these first stops the refresh indicator.
 * The shared list been is filled in place. mCurrentCounter records how many items are shown, which
 * lets load-more decide whether another page may exist. processLogic relies on the views, adapter
 * and presenter that getLayout creates. Tapping an item posts a request and opens a details screen
 * only when the reply has status 1.
 */
package com.dorromex.singlegroup.matchmaker.reward;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseFragment;
import com.dorromex.singlegroup.matchmaker.message.RewardDetailsActivity;
import com.dorromex.singlegroup.matchmaker.mine.pushoffer.PushOfferActivity;
import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.FastClickUtil;
import com.dorromex.singlegroup.util.GridSpacingItemDecoration;
import com.dorromex.singlegroup.util.PreferencesUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.dorromex.singlegroup.widget.PtrLayout;
import com.lzy.okgo.model.HttpParams;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MatchmakerRewardFragment extends BaseFragment implements MatchmakerRewardContract.View {

    @BindView(R.id.ptr)
    PtrLayout ptr;
    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;
    @BindView(R.id.iv_push)
    ImageView iv_push;
    RewardAdapter adapter;
    List<RewardBean> been;
    /**
     * Total number of items in the adapter after the last showData; it stays 0 until the first
     * page arrives.
     */
    int mCurrentCounter = 0;
    MatchmakerRewardContract.Presenter presenter;
    /**
     * Page number of the latest request, starting at 1. A refresh resets it, load-more raises it,
     * and a failed later page lowers it again.
     */
    private int p = 1;

    @Override
    public View getLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_matchreward, null);
        unbinder = ButterKnife.bind(this, view);
        presenter=new MatchmakerRewardPresenter(context);
        presenter.attachView(this);
        // Two spans, orientation 1 (RecyclerView.VERTICAL), not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, 1, false);
        rv.setLayoutManager(gridLayoutManager);

        rv.addItemDecoration(new GridSpacingItemDecoration(2, 25, true));//item间距
        rv.setHasFixedSize(true);
        been = new ArrayList<>();
        // The adapter is built on the same list object been, so the later clear and addAll calls
        // change the data it shows.
        adapter = new RewardAdapter(been);
        adapter.bindToRecyclerView(rv);
        adapter.setAutoLoadMoreSize(1); // 预加载的数目
        adapter.disableLoadMoreIfNotFullPage(rv);
        return view;
    }

    @Override
    protected void processLogic() {

        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // While a load-more request is running, the refresh is ended at once, so that two
                // requests never compete over p.
                if (adapter.isLoading()) {
                    ptr.refreshComplete();
                    return;
                }
                p = 1;
                loadDatas();
            }
        });
        //上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Assumes full pages of 10. Example: with p = 2, 20 items make the check false, so
                // p becomes 3 and page 3 is asked for. If page 2 brought only 7 items, the count
                // is 17, which is below 20, so loading more ends.
                if (mCurrentCounter < p * 10) {
                    adapter.loadMoreEnd();
                } else {
                    p++;
                    loadDatas();
                }
            }
        }, rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps that come in too quickly after a previous one.
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                final RewardBean item = been.get(position);
                HttpParams httpParams = new HttpParams();
                httpParams.put("token", AccountUtils.getUserToken(context));
                httpParams.put("id", been.get(position).getId());
                // Sends the user token and the item id. The details screen opens only on status 1;
                // any other status shows the server's info text.
                OkGoRequest.post("https://app.matchmaker.example/Matchmaker/Task/realTimeReward",context,httpParams,
                        new JsonCallback<LazyResponse<Void>>(context,false) {
                    @Override
                    public void onSuccess(LazyResponse<Void> bean, Call call, Response response) {
                        super.onSuccess(bean, call, response);
                        if (bean.getStatus() == 1){
                            Intent intent = new Intent(context, RewardDetailsActivity.class);
                            // The item is taken when the click happened, not when the response
                            // arrives.
                            intent.putExtra("id",item.getId());
                            startActivity(intent);
                        }else{
                            ToastUtils.showShortToast(bean.getInfo());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Tells the user the network connection failed and to try again later.
                        ToastUtils.showShortToastSafe("网络连接异常,请稍后重试");
                    }
                });

            }
        });
        // Starts the first refresh after 100 ms. The null check covers the case where the view is
        // unbound before the delay runs out.
        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ptr != null)
                    ptr.autoRefresh(true);
            }
        }, 100);
        iv_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PushOfferActivity.class);
                // Passes the task_id stored in preferences on to the push-offer screen.
                intent.putExtra("task_id", PreferencesUtils.getString(getActivity(),"task_id"));
                startActivity(intent);
            }
        });
    }

    /**
     * Asks for page p only; the outcome arrives later through showData, onEmpty or onNetError.
     */
    private void loadDatas() {
        presenter.singleRewardList(p);
    }

    @Override
    public void onEmpty() {
        if(ptr!=null)
            ptr.refreshComplete();
        // Callbacks can arrive after onDestroyView has set adapter to null; in that case nothing
        // is touched.
        if (been == null || adapter == null) {
            return;
        }
        // An empty first page clears the list and shows the empty layout, while an empty later
        // page just ends load-more.
        if (p == 1) {//第一页为空
            been.clear();
            adapter.setNewData(been);
            adapter.setEmptyView(R.layout.empty_layout);
        } else if (p > 1) {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Stops the refresh first, then treats a failure on page 1 like an empty result; a failed
     * later page is stepped back and asked again.
     */
    @Override
    public void onNetError() {
        if(ptr!=null)
            ptr.refreshComplete();
        if (been == null || adapter == null) {
            return;
        }
        if (p == 1) {
            been.clear();
            adapter.setNewData(been);
            adapter.setEmptyView(R.layout.empty_layout);
        } else if (p > 1) {
            // loadMoreFail lets the adapter offer a retry.
            p--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showData(List<RewardBean> bean) {
        if(ptr!=null)
            ptr.refreshComplete();
        if (adapter == null)
            return;
        if (been == null) {
            adapter.loadMoreEnd();
            return;
        }
        if (p == 1) {
            been.clear();
        }
        // An empty later page appends nothing. The counter then stays below p * 10, so the next
        // load-more request ends paging.
        been.addAll(bean);
        adapter.setNewData(been);
        adapter.loadMoreComplete();
        mCurrentCounter = adapter.getData().size();
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
        // With adapter cleared, any late network callback returns through the null checks.
        adapter = null;
    }
}
