/*
 * Shows a pull-to-refresh, paged list of singles for the task whose id arrives as the "id" intent
 * extra, and lets the user recommend one of them. Refresh and load-more both call the presenter's
 * mySingleGroup with the page number held in page. The presenter answers through showData or
 * onNetError, which merge pages into lists, the same list the adapter displays. Tapping a row
 * opens that person's details. Tapping its recommend button posts straight to the server and then
 * refreshes from page 1.
 */
package com.dorromex.singlegroup.matchmaker.message.recommend;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.matchmaker.message.singledetail.SingleDetailsActivity;
import com.dorromex.singlegroup.matchmaker.mine.single.MySingleBean;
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

public class RecommendActivity extends BaseActivity implements RecommendContract.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    PtrLayout ptr;
    /**
     * Page last requested. It is set to 1 on refresh and raised before a load-more request. If
     * that request fails it is lowered again, so showData can tell a first page from a later one.
     */
    int page;
    Context context;
    List<MySingleBean> lists;
    /**
     * Row count after the last successful showData. It is compared with page * 24 to decide
     * whether another page can exist.
     */
    int mCurrentCounter;
    RecommendAdapter adapter;


    RecommendContract.Presenter presenter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_recomend);
        ButterKnife.bind(this);
        setActivityTitleName("给Ta推荐");
        presenter = new RecommendPresenter(this);
        presenter.attachView(this);
        // This list instance goes to the adapter's constructor and later to setNewData, so rows
        // added to lists are the rows the RecyclerView shows.
        lists = new ArrayList<>();
        context = this;

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecommendAdapter(lists);
        adapter.bindToRecyclerView(rv);
        adapter.setAutoLoadMoreSize(1);
        // Runs while lists is still empty; the first page only arrives later, through showData.
        adapter.disableLoadMoreIfNotFullPage(rv);

    }

    @Override
    protected void processLogic() {
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh is dropped while a later page is still loading. Resetting page to 1
                // mid-load would make that page's reply clear the list and replace it as if it
                // were page 1.
                if (adapter.isLoading()) {
                    ptr.refreshComplete();
                    return;
                }
                page = 1;
                // The task id is read from the intent on every request rather than stored.
                presenter.mySingleGroup(page, getIntent().getStringExtra("id"));

            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A full page is taken to be 24 rows. After page 1 returns 24 rows, 24 < 1 * 24 is
                // false, so page 2 is requested. With 20 rows, 20 < 24 and loading ends.
                if (mCurrentCounter < page * 24) {
                    adapter.loadMoreEnd();
                } else {
                    // Raised before the request so showData sees the new page number; onNetError
                    // lowers it again if the request fails.
                    page++;
                    presenter.mySingleGroup(page, getIntent().getStringExtra("id"));

                }
            }
        }, rv);
        // Starts the first refresh after a short delay. The refresh goes through onRefreshBegin
        // and loads page 1.
        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr.autoRefresh(true);
            }
        }, 100);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(RecommendActivity.this, SingleDetailsActivity.class);
                // position indexes lists directly, which holds the same rows the adapter shows.
                intent.putExtra("user_id", lists.get(position).getUser_id());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_recommend:
                        // With no stored token the tap is ignored and no message is shown.
                        if (TextUtils.isEmpty(AccountUtils.getUserToken(context))) {
                            return;
                        }
                        HttpParams httpParams = new HttpParams();
                        httpParams.put("token", AccountUtils.getUserToken(context));
                        httpParams.put("id", getIntent().getStringExtra("id"));
                        // The recommended user id is taken from the row's getLower_level value,
                        // not from getUser_id.
                        httpParams.put("recommend_user_id", lists.get(position).getLower_level());
                        OkGoRequest.post("https://app.example/Matchmaker/Task/recommend", context, httpParams, new JsonCallback<LazyResponse<Void>>() {
                            @Override
                            public void onSuccess(LazyResponse<Void> bean, Call call, Response response) {
                                super.onSuccess(bean, call, response);
                                ToastUtils.showShortToast(bean.getInfo());
                                // Reloads from page 1 so each row's state, and with it the button
                                // label, reflects the new recommendation.
                                ptr.autoRefresh(true);
                            }
                        });
                        break;
                }
            }
        });
    }


    @Override
    public void showData(List<MySingleBean> list) {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // A null or empty reply takes the else branch: load-more is ended and the empty layout is
        // set, but rows from earlier pages stay in lists.
        if (lists != null && list != null && list.size() != 0) {
            // Page 1 replaces the current rows; later pages are appended to them.
            if (page == 1) {
                lists.clear();
            }

            lists.addAll(list);

            adapter.setNewData(lists);
            // Feeds the page * 24 check in onLoadMoreRequested.
            mCurrentCounter = adapter.getData().size();
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
            adapter.setEmptyView(R.layout.empty_layout);
        }

    }

    @Override
    public void onEmpty() {
        if (ptr != null)
            ptr.refreshComplete();
        // On page 1 the list is emptied. On a later page only load-more is ended, and rows already
        // shown are kept.
        if (lists != null && adapter != null && page == 1) {
            lists.clear();
            adapter.setNewData(lists);
        } else if (lists != null && adapter != null && page > 1) {
            adapter.loadMoreEnd();
        }

    }

    @Override
    public void onNetError() {
        if (ptr != null)
            ptr.refreshComplete();
        // Page 1 clears as in onEmpty; a failed later page is stepped back and asked again.
        if (lists != null && adapter != null && page == 1) {
            lists.clear();
            adapter.setNewData(lists);
        } else if (lists != null && adapter != null && page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }


}
