/*
 * Shows a paged, three-column grid of users with pull-to-refresh, filled by HomeCollectPresenter.
 * The field p is shared state between the refresh handler, the load-more listener and the result
 * callbacks. It says which page the last request asked for, and so whether a result replaces the
 * list or is appended to it. mCurrentCounter holds the item count after the last successful page
 * and decides whether another page may exist.
 */
package com.dorromex.singlegroup.ui.home.collect;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseFragment;
import com.dorromex.singlegroup.ui.home.freelove.HomeAllBean;
import com.dorromex.singlegroup.widget.PtrLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeCollectFragment extends BaseFragment implements HomeCollectContract.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Set by ButterKnife.bind in getLayout and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * The page number of the request in flight or last made. It is reset to 1 on refresh, raised
     * before load-more and lowered again if that load fails.
     */
    private int p = 1;

    List<HomeAllBean> lists;
    HomeCollectAdapter adapter;
    HomeCollectContract.Presenter presenter;
    @BindView(R.id.ptr)
    PtrLayout ptr;
    /**
     * A full page is taken to be 10 items, so this count is compared with p * 10.
     */
    int mCurrentCounter = 0;

    @Override
    public View getLayout(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_home_collect, null);
        unbinder = ButterKnife.bind(this, rootView);

        // The presenter holds this fragment as its view. Results arrive through showData and
        // onNetError.
        presenter = new HomeCollectPresenter(context);
        presenter.attachView(this);

        lists = new ArrayList<>();

        GridLayoutManager layoutManage = new GridLayoutManager(context, 3);
        rv.setLayoutManager(layoutManage);

        adapter = new HomeCollectAdapter(lists);
        adapter.bindToRecyclerView(rv);

        // Asks the adapter to request the next page when the list is scrolled to within one item
        // of its end.
        adapter.setAutoLoadMoreSize(1);
        adapter.disableLoadMoreIfNotFullPage(rv);

        return rootView;
    }

    @Override
    protected void processLogic() {

        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Skips the refresh while a load-more request is running, so two responses cannot
                // both write to the list with different values of p.
                if (adapter.isLoading()) {
                    ptr.refreshComplete();
                    return;
                }
                p = 1;
                presenter.home_page(p, 3, "临沂");
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, with p = 1 and 10 items loaded, 10 < 10 is false, so page 2 is
                // requested. With 7 items, 7 < 10 marks the end and no request is made.
                if (mCurrentCounter < p * 10) {
                    adapter.loadMoreEnd();
                } else {
                    p++;
                    presenter.home_page(p, 3, "临沂");
                }
            }
        }, rv);


        // The refresh is started after a 100 ms delay. The null check covers a view that was
        // unbound in the meantime.
        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ptr != null) ptr.autoRefresh(true);
            }
        }, 100);

    }

    @Override
    public void showData(List<HomeAllBean> beans) {
        if (ptr != null) ptr.refreshComplete();
        // A null or empty result ends load-more and shows the empty layout. On a refresh, the
        // items already shown are not cleared here.
        if (lists == null || beans == null || beans.size() == 0) {
            adapter.loadMoreEnd();
            adapter.setEmptyView(R.layout.empty_layout);

        } else {
            // Page 1 replaces the whole list. Later pages are appended to it.
            if (p == 1) {
                lists.clear();
            }
            lists.addAll(beans);

            adapter.setNewData(lists);

            // Records the new total for the next "is a full page left?" check.
            mCurrentCounter = adapter.getData().size();
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void onEmpty() {
        if (ptr != null) ptr.refreshComplete();
        if (lists == null || adapter == null) return;
        if (p == 1) {
            lists.clear();
            adapter.setNewData(lists);
            adapter.setEmptyView(R.layout.empty_layout);
        } else if (lists != null && adapter != null && p > 1) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onNetError() {
        if (ptr != null) ptr.refreshComplete();
        if (lists == null || adapter == null) return;
        if (p == 1) {
            lists.clear();
            adapter.setNewData(lists);
            adapter.setEmptyView(R.layout.empty_layout);
        } else if (lists != null && adapter != null && p > 1) {
            // Rolls back the increment made in onLoadMoreRequested, so a retry asks for the same
            // page again.
            p--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }
}
