/*
 * Shows a paged list of followed users with pull-to-refresh and load-more. The page index p and
 * the shown-item count mCurrentCounter are shared by the refresh handler, the load-more listener
 * and the presenter callbacks. Refresh resets p to 1 and load-more increments it. showData,
 * onNetError and onEmpty then read p to decide whether to replace the list, append to it, end
 * paging or step back a page. The first request comes from a delayed auto refresh started in
 * processLogic.
 */
package com.dorromex.singlegroup.ui.mine.myattention;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.widget.PtrLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionActivity extends BaseActivity implements MyAttentionContract.View {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ptr)
    PtrLayout ptr;
    @BindView(R.id.rv)
    RecyclerView rv;
    MyAttentionContract.Presenter presenter;
    private MyAttentionAdapter adapter;
    private List<MyAttentionBean> lists;
    /**
     * The 1-based page last requested. It is set back to 1 on refresh and decremented when a later
     * page fails.
     */
    private int p = 1;
    /**
     * Number of items shown after the last non-empty page, used to guess whether more pages exist.
     */
    int mCurrentCounter = 0;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_attention);
        ButterKnife.bind(this);
        tvTitle.setText("关注列表");
        presenter = new MyAttentionPresenter(ctx);
        presenter.attachView(this);
        lists = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new MyAttentionAdapter(lists);
        adapter.bindToRecyclerView(rv);
        // Asks for the next page when the last item comes into view.
        adapter.setAutoLoadMoreSize(1);
        // Turns load-more off when the first page does not fill the RecyclerView.
        adapter.disableLoadMoreIfNotFullPage(rv);

    }

    @Override
    protected void processLogic() {
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh during a load-more would reset p mid-request, so the pull is closed
                // without loading.
                if (adapter.isLoading()) {
                    ptr.refreshComplete();
                    return;
                }
                p = 1;
                presenter.lists(p);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Assumes ten items per page. For example, with p=1 and 7 items shown, 7 < 10 ends
                // paging; with exactly 10 items shown, p becomes 2 and page 2 is requested.
                if (mCurrentCounter < p * 10) {
                    adapter.loadMoreEnd();
                } else {
                    p++;
                    presenter.lists(p);

                }
            }
        }, rv);

        // The 100 ms delay posts the first auto refresh after the view is laid out.
        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr.autoRefresh(true);
            }
        }, 100);

    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                break;
        }
    }

    @Override
    public void showData(List<MyAttentionBean> list) {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // An empty or null page clears the list only on page 1. It always ends load-more and sets
        // the empty view, and mCurrentCounter is left unchanged.
        if (lists == null || list == null || list.size() == 0) {
            if (p == 1 && lists != null) {
                lists.clear();
                adapter.setNewData(lists);
            }
            adapter.loadMoreEnd();
            adapter.setEmptyView(R.layout.empty_layout);

            return;
        }

        // Page 1 replaces the list and later pages append to it.
        if (p == 1) {
            lists.clear();
        }
        lists.addAll(list);
        adapter.setNewData(lists);
        mCurrentCounter = adapter.getData().size();
        adapter.loadMoreComplete();
    }

    @Override
    public void refresh(int pos) {
        if (lists == null || adapter == null) {
            return;
        }

        // Removes the row at pos; a pos outside the list throws IndexOutOfBoundsException.
        lists.remove(pos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNetError() {
        if (ptr != null) {
            ptr.refreshComplete();
        }

        // On page 1 the list is cleared and the empty view shown. On a later page, p is
        // decremented so the same page is asked for again. For example, failing page 3 sets p to
        // 2, and the next load-more requests 3.
        if (lists == null || adapter == null || p != 1) {
        } else {
            lists.clear();
            adapter.setNewData(lists);
            adapter.setEmptyView(R.layout.empty_layout);

            return;
        }

        if (lists == null || adapter == null || p <= 1) {
            return;
        }

        p--;
        adapter.loadMoreFail();
    }

    @Override
    public void onEmpty() {
        if (ptr != null) {
            ptr.refreshComplete();
        }

        // Same page-1 handling as onNetError, but a later page ends load-more instead of rolling p
        // back.
        if (lists == null || adapter == null || p != 1) {
        } else {
            lists.clear();
            adapter.setNewData(lists);
            adapter.setEmptyView(R.layout.empty_layout);

            return;
        }

        if (lists == null || adapter == null || p <= 1) {
            return;
        }

        adapter.loadMoreEnd();
    }
}
