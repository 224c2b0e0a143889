/*
 * Shows the list of followed accounts with pull-to-refresh, load-more and an unfollow button on
 * each row. Refresh resets page p to 1 and asks the presenter for type 3. Load-more fetches the
 * next page only when at least p*10 items are already loaded. Results come back through showData,
 * onEmpty or onNetError, which use p to choose between replacing and appending. Unfollow posts
 * directly from the activity and removes the row locally when the response data is "1".
 */
package com.dorromex.singlegroup.matchmaker.mine.follow;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.matchmaker.home.matchmakerdetails.MatchmakerDetailsActivity;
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

public class FollowActivity extends BaseActivity implements FollowContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    PtrLayout ptr;

    FollowContract.Presenter presenter;

    FollowAdapter adapter;
    List<FollowBean> lists;

    /**
     * Current page: set to 1 on each refresh, raised by load-more, and read by the result
     * callbacks.
     */
    int p;
    /**
     * Adapter item count after the last non-empty showData, used for the p*10 full-page check.
     */
    int mCurrentCounter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_follow);
        ButterKnife.bind(this);
        setActivityTitleName("我关注的媒婆");

        presenter = new FollowPresenter(this);
        presenter.attachView(this);

        // This list is handed back to the adapter through setNewData after each page arrives.
        lists = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FollowAdapter(lists);
        adapter.bindToRecyclerView(rv);
        adapter.setAutoLoadMoreSize(1);
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    protected void processLogic() {
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh during a running load-more is dropped, so p is not reset to 1 while
                // the next page is in flight.
                if (adapter.isLoading()) {
                    ptr.refreshComplete();
                    return;
                }
                p = 1;
                presenter.lists(p, 3);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pages hold 10 items. With p=1 and 7 items, 7 < 10 ends loading. With 10 items, p
                // becomes 2 and page 2 is requested.
                if (mCurrentCounter < p * 10) {
                    adapter.loadMoreEnd();
                } else {
                    p++;
                    presenter.lists(p, 3);
                }
            }
        }, rv);

        // Triggers the first load 100 ms after setup through the refresh handler above.
        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr.autoRefresh(true);
            }
        }, 100);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FollowActivity.this, MatchmakerDetailsActivity.class);
                // Opens the detail screen for the followed account's other_user_id.
                intent.putExtra("user_id", lists.get(position).getOther_user_id());
                startActivity(intent);
            }
        });

        //取消关注
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_dislike) {
                    HttpParams params = new HttpParams();
                    params.put("token", AccountUtils.getUserToken(FollowActivity.this));
                    params.put("other_user_id", lists.get(position).getOther_user_id());
                    OkGoRequest.post("http://api.matchmaker.example/Matchmaker/Task/addDelLike", this, params, new JsonCallback<LazyResponse<String>>() {
                        @Override
                        public void onSuccess(LazyResponse<String> bean, Call call, Response response) {
                            super.onSuccess(bean, call, response);
                            ToastUtils.showShortToast(bean.getInfo());
                            // Data "1" means the unfollow took effect. The clicked row is then
                            // removed and the whole list is redrawn. The server's info text is
                            // toasted in every case.
                            if (bean.getData().equals("1")){
                                lists.remove(position);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void showData(List<FollowBean> list) {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // A null or empty result ends load-more and sets the empty layout. On page 1 the old rows
        // are cleared first.
        if (lists == null || list == null || list.size() == 0) {
            if (p == 1 && lists != null) {
                lists.clear();
                adapter.setNewData(lists);
            }
            adapter.loadMoreEnd();
            adapter.setEmptyView(R.layout.empty_layout);
            return;
        }
        // A page 1 result replaces the list; later pages are appended.
        if (p == 1) {
            lists.clear();
        }
        lists.addAll(list);
        adapter.setNewData(lists);

        // Stored for the p*10 check in the load-more listener.
        mCurrentCounter = adapter.getData().size();
        adapter.loadMoreComplete();
    }

    @Override
    public void onEmpty() {
        if (ptr != null)
            ptr.refreshComplete();
        // On page 1 the list is emptied and the empty layout is set. On later pages only load-more
        // is closed.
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
        if (ptr != null)
            ptr.refreshComplete();
        if (lists != null && adapter != null && p == 1) {
            lists.clear();
            adapter.setNewData(lists);
            adapter.setEmptyView(R.layout.empty_layout);
        } else if (lists != null && adapter != null && p > 1) {
            // Rolls p back so the next load-more retries the page that failed.
            p--;
            adapter.loadMoreFail();
        }
    }
}
