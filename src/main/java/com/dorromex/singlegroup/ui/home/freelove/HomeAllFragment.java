/*
 * Pages the list through HomeAllPresenter. Pull-to-refresh sets page p to 1 and load-more raises
 * it. The presenter answers through showData, onEmpty or onNetError. Each page is appended to
 * lists, which the adapter shows. mCurrentCounter, the item count after the last page, decides
 * whether another page may exist. The first load is started automatically through the refresh
 * handler.
 */
package com.dorromex.singlegroup.ui.home.freelove;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseFragment;
import com.dorromex.singlegroup.widget.PtrLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 免费: every user, 3 to a row, pulled to refresh and paged by 10.
 */
public class HomeAllFragment extends BaseFragment implements HomeAllContract.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    PtrLayout ptr;

    List<HomeAllBean> lists;
    HomeAllAdapter adapter;
    HomeAllContract.Presenter presenter;
    /**
     * The page last requested; page 1 is a refresh that replaces the list.
     */
    private int p = 1;
    /**
     * Items shown after the last reply; it is compared with p * 10 to tell a full page from a
     * short, final one.
     */
    int mCurrentCounter = 0;

    @Override
    public View getLayout(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_home_hot, null);
        ButterKnife.bind(this, rootView);

        presenter = new HomeAllPresenter(context);
        presenter.attachView(this);
        lists = new ArrayList<>();

        rv.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new HomeAllAdapter(lists);
        adapter.bindToRecyclerView(rv);
        // Load-more fires only when the list is scrolled to within one item of its end.
        adapter.setAutoLoadMoreSize(1);
        // No load-more footer appears when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage(rv);
        return rootView;
    }

    @Override
    protected void processLogic() {
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh during a load-more would reset p while a later page is still pending,
                // so the pull is just closed.
                if (adapter.isLoading()) {
                    ptr.refreshComplete();
                    return;
                }
                p = 1;
                presenter.home_page(p, 1, "临沂");
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pages hold 10 items. After page 2, a count of 20 means page 3 may exist, so p
                // becomes 3. A count of 17 is below 20, so the last page was short and loading
                // ends.
                if (mCurrentCounter < p * 10) {
                    adapter.loadMoreEnd();
                } else {
                    p++;
                    presenter.home_page(p, 1, "临沂");
                }
            }
        }, rv);
        // The first load goes through the refresh handler, so it takes the p = 1 path with the
        // header shown.
        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr.autoRefresh(true);
            }
        }, 100);
    }

    @Override
    public void showData(List<HomeAllBean> list) {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        if (list == null || list.size() == 0) {
            onEmpty();
            return;
        }
        // A refresh replaces the list; later pages are added after it.
        if (p == 1) {
            lists.clear();
        }
        lists.addAll(list);
        adapter.setNewData(lists);
        // Recorded after the append, so it counts every page loaded so far.
        mCurrentCounter = adapter.getData().size();
        adapter.loadMoreComplete();
    }

    @Override
    public void onEmpty() {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // An empty first page means there is no data at all, so the empty layout is shown. An
        // empty later page only means the end of the list.
        if (p == 1) {
            lists.clear();
            adapter.setNewData(lists);
            adapter.setEmptyView(R.layout.empty_layout);
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onNetError() {
        // A failed later page steps p back, so a retry asks for the same page again.
        if (p > 1) {
            p--;
            adapter.loadMoreFail();
            return;
        }
        // A failed first page is shown the same way as an empty one.
        onEmpty();
    }

    @Override
    public void onDestroyView() {
        // Detaching makes replies that arrive late skip this destroyed view.
        presenter.detachView();
        super.onDestroyView();
    }
}
