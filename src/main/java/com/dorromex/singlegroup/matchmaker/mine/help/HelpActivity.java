/*
 * Shows a paged, pull-to-refresh list of help entries and opens the tapped entry's link in a web
 * page. A pull or the startup auto-refresh resets the page counter p to 1 and asks the presenter
 * for that page, and scrolling near the end asks for the next page. The presenter answers through
 * showData, onEmpty or onNetError, which append to or clear the shared list and settle the refresh
 * and load-more states. Pages are taken to hold 10 items, so the running item count against p
 * times 10 decides when loading stops.
 */
package com.dorromex.singlegroup.matchmaker.mine.help;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.widget.PtrLayout;
import com.dorromex.singlegroup.widget.WebViewActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity implements HelpContract.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    PtrLayout ptr;
    HelpContract.Presenter presenter;
    private HelpAdapter adapter;
    /**
     * Page last requested: reset to 1 by refresh, raised by load-more, and stepped back when a
     * later page fails.
     */
    private int p = 1;
    private List<HelpBean> lists;
    /**
     * Total items loaded across all pages, taken from the adapter after each showData.
     */
    int mCurrentCounter = 0;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        setActivityTitleName("新手帮助");
        presenter = new HelpPresenter(ctx);
        presenter.attachView(this);
        lists = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        // The adapter is built on the same list that showData fills, so click positions index
        // lists directly.
        adapter = new HelpAdapter(lists, this);
        adapter.bindToRecyclerView(rv);
        // Load-more fires once only one item remains past the visible end.
        adapter.setAutoLoadMoreSize(1);
        adapter.disableLoadMoreIfNotFullPage(rv);
    }

    @Override
    protected void processLogic() {
        //刷新
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh that starts while a load-more is running is dropped at once, so the
                // two requests never both change p.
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
                // Example: page 1 returns 10 items, so 10 < 1*10 is false and page 2 is requested;
                // if page 2 returns 4, then 14 < 20 and loading ends, because a short page means
                // nothing more is left.
                if (mCurrentCounter < p * 10) {
                    adapter.loadMoreEnd();
                } else {
                    p++;
                    presenter.lists(p);
                }

            }
        }, rv);
        //手动刷新
        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr.autoRefresh(true);
            }
        }, 100L);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", lists.get(position).getJump_url());
                intent.putExtra("title", lists.get(position).getTitle());
                startActivity(intent);

            }
        });
    }

    @Override
    public void showData(List<HelpBean> list) {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // An empty reply ends load-more; on a later page the items already in lists stay in place.
        if (lists == null || list == null || list.size() == 0) {
            adapter.loadMoreEnd();

            adapter.setEmptyView(R.layout.empty_layout);
            return;
        }
        // Page 1 replaces the old items, and later pages append to them.
        if (p == 1) {
            lists.clear();
        }

        lists.addAll(list);
        adapter.setNewData(lists);
        mCurrentCounter = adapter.getData().size();

        adapter.loadMoreComplete();
    }

    @Override
    public void onEmpty() {
        if (ptr != null) {
            ptr.refreshComplete();
        }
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
        if (lists != null && adapter != null && p == 1) {
            lists.clear();
            adapter.setNewData(lists);
            adapter.setEmptyView(R.layout.empty_layout);
        } else if (lists != null && adapter != null && p > 1) {
            // Stepping p back makes the next load-more ask for the same page again, e.g. a failed
            // page 3 leaves p at 2 and the retry raises it to 3.
            p--;
            adapter.loadMoreFail();
        }

    }
}
