/*
 * Shows a pull-to-refresh, paged list of account detail records, requesting type 1 from its
 * presenter. Setup happens in processLogic: the presenter, record list and adapter are created
 * there, then a delayed auto-refresh loads page 1. Load more uses the same full-page rule as the
 * summary screen, with 40 records per page. Replies arrive through showData, onEmpty or
 * onNetError, and each branches on whether p is 1.
 */
package com.dorromex.singlegroup.matchmaker.mine.income;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.widget.PtrLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailsActivity extends BaseActivity implements IncomeDetailsContract.View {
    Context context;

    @BindView(R.id.ptr)
    PtrLayout ptr;
    @BindView(R.id.rv)
    RecyclerView rv;
    List<TotalIncomeBean> been;
    IncomeDetailsContract.Presenter mPresenter;
    TotalIncomeAdapter adapter;
    /**
     * Item count after the last showData, compared with p * 40 by the load-more listener.
     */
    int mCurrentCounter = 0;
    int p = 1;

    @Override
    protected void loadViewLayout() {
        context = this;
        setContentView(R.layout.activity_incomedetail);
        ButterKnife.bind(this);
        setActivityTitleName("账户明细");
    }

    @Override
    protected void onDestroy() {
        // mPresenter is assigned in processLogic and detached here, so replies arriving after the
        // activity is gone are dropped.
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void processLogic() {
        mPresenter = new IncomeDetailsPresenter(this);
        mPresenter.attachView(this);
        been = new ArrayList<>();

        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TotalIncomeAdapter(been, this);
        adapter.bindToRecyclerView(rv);
        adapter.setAutoLoadMoreSize(1);
        adapter.disableLoadMoreIfNotFullPage();
        ptr.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull during an in-flight load more is cancelled, so p is not reset while a
                // later page is pending.
                if (adapter.isLoading()) {
                    ptr.refreshComplete();
                    return;
                }
                p = 1;
                mPresenter.mySugarPlumRecord(p, 1);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, with p = 2 and 80 records loaded, 80 < 80 fails and page 3 is
                // requested; with 55 loaded the last page was short, so loading ends.
                if (mCurrentCounter < p * 40) {
                    adapter.loadMoreEnd();
                } else {
                    p++;
                    mPresenter.mySugarPlumRecord(p, 1);
                }
            }

        }, rv);


        ptr.postDelayed(new Runnable() {

            @Override
            public void run() {
                ptr.autoRefresh(true);
            }
        }, 100);
    }

    @Override
    public void showData(List<TotalIncomeBean> list) {
        // A page-1 reply replaces the list; later pages are appended below.
        if (p == 1) {
            been.clear();
        }

        if (ptr != null) {
            ptr.refreshComplete();
        }

        if (adapter == null) {

            return;
        }

        if (been == null) {
            adapter.loadMoreEnd();
            return;
        }

        been.addAll(list);
        adapter.setNewData(been);
        adapter.loadMoreComplete();

        // Kept for the next load-more check against p * 40.
        mCurrentCounter = adapter.getData().size();
    }

    @Override
    public void onEmpty() {
        if (ptr != null) {
            ptr.refreshComplete();
        }

        // An empty result for p == 1 clears the list and shows the empty layout; for a later page
        // it only marks loading as finished.
        if (been != null && adapter != null && p == 1) {

            been.clear();

            adapter.setNewData(been);
            adapter.setEmptyView(R.layout.empty_layout);

        } else if (been != null && adapter != null && p > 1) {

            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onNetError() {
        // Page 1 errors are handled the same way as an empty result; a failed later page is
        // stepped back and asked again.
        if (ptr != null) {
            ptr.refreshComplete();
        }

        if (been != null && adapter != null && p == 1) {

            been.clear();

            adapter.setNewData(been);
            adapter.setEmptyView(R.layout.empty_layout);

        } else if (been != null && adapter != null && p > 1) {

            p--;
            adapter.loadMoreFail();
        }
    }
}
