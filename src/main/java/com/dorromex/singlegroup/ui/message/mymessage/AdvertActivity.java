/*
 * Shows a paged, pull-to-refresh list of advert items and opens a tapped item's ad link in
 * WebViewActivity. The "type" intent extra picks the title and adapter: 2 uses AdvertAdapter, 5
 * and 6 use Advert2Adapter, and any other value builds no adapter. processLogic then schedules an
 * automatic refresh that resets page to 1 and calls presenter.advert. The presenter answers
 * through showData or onNetError, which replace or extend the shared lists and update
 * mCurrentCounter. The load-more listener compares mCurrentCounter with page * 10 to decide
 * whether another page is requested.
 */
package com.dorromex.singlegroup.ui.message.mymessage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.ui.message.adapter.Advert2Adapter;
import com.dorromex.singlegroup.ui.message.adapter.AdvertAdapter;
import com.dorromex.singlegroup.ui.message.bean.AdvertBean;
import com.dorromex.singlegroup.widget.PtrLayout;
import com.dorromex.singlegroup.widget.WebViewActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告
 */

public class AdvertActivity extends BaseActivity implements LiJiGuangContract.View {
    @BindView(R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    PtrLayout ptr;
    private AdvertAdapter adapter;
    private Advert2Adapter adapter2;
    /**
     * Single backing list handed to whichever adapter is active; item clicks index into it by
     * position, and showData clears or appends to it.
     */
    private List<AdvertBean> lists;
    /**
     * One-based page of the most recent request; refresh resets it to 1, load-more increments it,
     * and a failed later page rolls it back.
     */
    private int page = 1;
    private int type = 2;//type 2 立即逛 5 都在看 6 玩游戏
    /**
     * Item count after the last successful showData, used to tell a full page from a short one.
     * Example: page 1 returns 10 items, so the count is 10, which is not below 1 * 10, and page 2
     * is requested; page 2 returns 4, so the count is 14, which is below 2 * 10, and load-more
     * ends.
     */
    int mCurrentCounter = 0;
    LiJiGuangContract.Presenter presenter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_lijiguang);
        // Falls back to 2 when the intent carries no "type" extra.
        type = getIntent().getIntExtra("type",2);
        ButterKnife.bind(this);
        presenter = new LiJiGuangPresenter(this);
        presenter.attachView(this);
        lists = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        if (type == 2) {
            setActivityTitleName("立即逛");
            adapter = new AdvertAdapter(lists);
            adapter.bindToRecyclerView(rv);
            // Asks for the next page when the list is within one item of its end.
            adapter.setAutoLoadMoreSize(1);
            adapter.disableLoadMoreIfNotFullPage(rv);
            adapter.setNewData(lists);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(AdvertActivity.this, WebViewActivity.class);
                    intent.putExtra("url", lists.get(position).getAd_link());
                    startActivity(intent);
                }
            });
            rv.setAdapter(adapter);
        }else if (type == 5){
            setActivityTitleName("都在看");
            adapter2 = new Advert2Adapter(lists);
            adapter2.bindToRecyclerView(rv);
            adapter2.setAutoLoadMoreSize(1);
            adapter2.disableLoadMoreIfNotFullPage(rv);
            adapter2.setNewData(lists);
            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(AdvertActivity.this, WebViewActivity.class);
                    intent.putExtra("url", lists.get(position).getAd_link());
                    startActivity(intent);
                }
            });
            rv.setAdapter(adapter2);
        }else if (type == 6){
            setActivityTitleName("玩游戏");
            adapter2 = new Advert2Adapter(lists);
            adapter2.bindToRecyclerView(rv);
            adapter2.setAutoLoadMoreSize(1);
            adapter2.disableLoadMoreIfNotFullPage(rv);
            adapter2.setNewData(lists);
            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(AdvertActivity.this, WebViewActivity.class);
                    intent.putExtra("url", lists.get(position).getAd_link());
                    startActivity(intent);
                }
            });
            rv.setAdapter(adapter2);
        }
    }

    @Override
    protected void processLogic() {
        ptr.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh is skipped while a load-more request is running, so the two requests
                // do not both change page; refreshComplete closes the header at once.
                if (type == 2 ? adapter.isLoading() : adapter2 != null && adapter2.isLoading()) {
                    ptr.refreshComplete();
                    return;
                }
                // Page 1 makes showData clear the old items before adding the new ones.
                page = 1;
                presenter.advert(page, type);
            }
        });
        if (type == 2) {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Fewer items than page * 10 means the last page came back short, so there is
                    // nothing more to fetch.
                    if (mCurrentCounter < page * 10) {
                        adapter.loadMoreEnd();
                    } else {
                        page++;
                        presenter.advert(page, type);
                    }
                }
            }, rv);
        }else if (type == 5 || type == 6){
            adapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (mCurrentCounter < page * 10) {
                        adapter2.loadMoreEnd();
                    } else {
                        page++;
                        presenter.advert(page, type);
                    }
                }
            }, rv);
        }

        // autoRefresh(true) shows the refresh header and fires onRefreshBegin, which loads the
        // first page; it is posted with a 100 ms delay instead of being called directly.
        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr.autoRefresh(true);
            }
        }, 100);
    }

    @Override
    public void showData(List<AdvertBean> list) {
        if (ptr != null)
            ptr.refreshComplete();
        // A null or empty result is treated as the end of the data: load-more stops, the empty
        // layout is set, and lists is left unchanged.
        if (lists != null && list != null && list.size() != 0) {
            if (page == 1) {
                lists.clear();
            }
            lists.addAll(list);
            Log.e("TAG", "列表长度：" + lists.size());
            if (type == 2) {
                adapter.setNewData(lists);
                // The count is read back from the adapter after setNewData, so it covers every
                // page loaded so far.
                mCurrentCounter = adapter.getData().size();
                adapter.loadMoreComplete();
            }else if (type == 5 || type == 6){
                adapter2.setNewData(lists);
                mCurrentCounter = adapter2.getData().size();
                adapter2.loadMoreComplete();
            }
        } else {
            if (type == 2) {
                adapter.loadMoreEnd();
                adapter.setEmptyView(R.layout.empty_layout);
            }else if (type == 5 || type == 6){
                adapter2.loadMoreEnd();
                adapter2.setEmptyView(R.layout.empty_layout);
            }

        }
    }

    @Override
    public void onEmpty() {
        if (ptr != null)
            ptr.refreshComplete();
        if (type == 2) {
            if (lists != null && adapter != null && page == 1) {
                lists.clear();
                adapter.setNewData(lists);
                adapter.setEmptyView(R.layout.empty_layout);
            } else if (lists != null && adapter != null && page > 1) {
                adapter.loadMoreEnd();
            }
        }else if (type == 5 || type == 6){
            if (lists != null && adapter2 != null && page == 1) {
                lists.clear();
                adapter2.setNewData(lists);
                adapter2.setEmptyView(R.layout.empty_layout);
            } else if (lists != null && adapter2 != null && page > 1) {
                adapter2.loadMoreEnd();
            }
        }
    }

    @Override
    public void onNetError() {
        if (ptr != null)
            ptr.refreshComplete();
        if (type == 2) {
            if (lists != null && adapter != null && page == 1) {
                lists.clear();
                adapter.setNewData(lists);
                adapter.setEmptyView(R.layout.empty_layout);
            } else if (lists != null && adapter != null && page > 1) {
                // Steps page back so the load-more retry asks for the same page again. Example:
                // page 3 fails, page drops to 2, and the next load-more raises it to 3 again.
                page--;
                adapter.loadMoreFail();
            }
        }else if (type == 5 || type == 6){
            if (lists != null && adapter2 != null && page == 1) {
                lists.clear();
                adapter2.setNewData(lists);
                adapter2.setEmptyView(R.layout.empty_layout);
            } else if (lists != null && adapter2 != null && page > 1) {
                page--;
                adapter2.loadMoreFail();
            }
        }
    }
}
