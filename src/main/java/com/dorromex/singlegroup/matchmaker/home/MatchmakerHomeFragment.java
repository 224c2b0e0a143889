/*
 * Shows a paged, pull-to-refresh list of matchmakers. Refresh and load-more both set the page
 * number p and call the presenter's lists, whose reply comes back through showData or onNetError;
 * those use p to either replace the list or append to it. The lists field is the same list handed
 * to the adapter, so positions from click callbacks index it directly. Tapping a row opens the
 * detail screen, the search bar opens search, and the like icon or count posts a toggle and
 * adjusts that row in place.
 */
package com.dorromex.singlegroup.matchmaker.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseFragment;
import com.dorromex.singlegroup.matchmaker.home.matchmakerdetails.MatchmakerDetailsActivity;
import com.dorromex.singlegroup.matchmaker.home.search.MatchmakerSearchActivity;
import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.dorromex.singlegroup.widget.PtrLayout;
import com.lzy.okgo.model.HttpParams;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MatchmakerHomeFragment extends BaseFragment implements MatchmakerHomeContract.View {

    Unbinder unbinder;
    @BindView(R.id.ptr)
    PtrLayout ptr;
    /**
     * Current page, starting at 1. Refresh resets it to 1. onEmpty and onNetError read it to
     * decide between clearing the list and ending or retrying load-more.
     */
    int p = 1;
    @BindView(R.id.rv)
    RecyclerView rv;
    List<MatchmakerHomeBean> lists;
    MatchmakerHomeAdapter adapter;
    MatchmakerHomePresenter presenter;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    /**
     * Row count after the last successful page, compared in load-more against ten rows per loaded
     * page.
     */
    int mCurrentCounter;


    @Override
    public View getLayout(LayoutInflater mInflater) {
        View view = mInflater.inflate(R.layout.fragment_matchhome, null);
        // Binding must come first, because the lines below use rv.
        unbinder = ButterKnife.bind(this, view);
        presenter = new MatchmakerHomePresenter(getActivity());
        presenter.attachView(this);
        lists = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MatchmakerHomeAdapter(lists,getActivity());
        adapter.bindToRecyclerView(rv);
        // Load-more is asked for only when the very last row is bound.
        adapter.setAutoLoadMoreSize(1);
        // Load-more stays off while the rows do not fill the RecyclerView.
        adapter.disableLoadMoreIfNotFullPage(rv);
        return view;
    }

    @Override
    protected void processLogic() {
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always restarts at page 1, so showData clears the old rows before
                // adding the new ones.
                p = 1;
                presenter.lists(p);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh waits until a pending load-more reply has arrived.
                return !adapter.isLoading() && super.checkCanDoRefresh(frame, content, header);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A page holds at most ten rows here: with p = 2 and 17 rows loaded, 17 < 20 ends
                // loading, while with 20 rows p becomes 3 and page 3 is requested.
                if(mCurrentCounter < 10*p){
                    adapter.loadMoreEnd();
                }else {
                    p++;
                    presenter.lists(p);
                }
            }
        },rv);
        // The first page is loaded by triggering the refresh 100 ms later, which runs
        // onRefreshBegin with p = 1.
        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr.autoRefresh(true);
            }
        }, 100);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MatchmakerDetailsActivity.class);
                intent.putExtra("user_id",lists.get(position).getUser_id());
                startActivity(intent);
            }
        });


        layout_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(getActivity(), MatchmakerSearchActivity.class);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点赞
                if (view.getId() == R.id.iv_like || view.getId() == R.id.tv_love_count) {
                    HttpParams httpParams = new HttpParams();
                    // The like toggle sends the user's token and the row's user_id, and the
                    // reply's data decides the row's new state.
                    httpParams.put("token", AccountUtils.getUserToken(context));
                    httpParams.put("other_user_id", lists.get(position).getUser_id());
                    OkGoRequest.post("https://app.matchmaker.example/Matchmaker/Task/addDelLike", this, httpParams, new JsonCallback<LazyResponse<String>>() {
                        @Override
                        public void onSuccess(LazyResponse<String> stringLazyResponse, Call call, Response response) {
                            super.onSuccess(stringLazyResponse, call, response);
                            // Reply data "0" adds one to the count and sets is_love to 0; any
                            // other value subtracts one and sets it to 1, and then every row is
                            // rebound.
                            if (stringLazyResponse.getData().equals("0")) {
                                lists.get(position).setLove_count(lists.get(position).getLove_count()+1);
                                lists.get(position).setIs_love(0);
                                adapter.notifyDataSetChanged();

                            } else {
                                lists.get(position).setLove_count(lists.get(position).getLove_count() -1);
                                lists.get(position).setIs_love(1);
                                adapter.notifyDataSetChanged();
                            }
                            ToastUtils.showShortToast(stringLazyResponse.getInfo());
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onEmpty() {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // On page 1 an empty reply clears the rows and shows the empty layout; on later pages it
        // only ends load-more and keeps what is shown.
        if (lists != null && adapter != null && p == 1) {
            lists.clear();
            adapter.setNewData(lists);
            adapter.setEmptyView(R.layout.empty_layout);
        } else if (lists != null && adapter != null && p > 1) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onNetError() {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // Page 1 is cleared as in onEmpty; a failed later page is stepped back and asked again.
        if (lists != null && adapter != null && p == 1) {
            lists.clear();
            adapter.setNewData(lists);
            adapter.setEmptyView(R.layout.empty_layout);
        } else if (lists != null && adapter != null && p > 1) {
            // Stepping back lets the retry ask for the same page: a failure at p = 3 leaves p = 2,
            // and the next load-more raises it to 3 again.
            p--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showData(List<MatchmakerHomeBean> beenList) {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // A non-empty page replaces the rows when p is 1 and is appended otherwise; a null or
        // empty page ends load-more and sets the empty view, leaving the current rows in place.
        if (lists != null && beenList != null && beenList.size() != 0) {
            if (p == 1) {
                lists.clear();
            }
            lists.addAll(beenList);
            adapter.setNewData(lists);
            mCurrentCounter =   adapter.getData().size();
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
            adapter.setEmptyView(R.layout.empty_layout);
        }
    }
}
