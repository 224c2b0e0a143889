/*
 * Shows the hot list as a three-column grid with pull-to-refresh and load-more paging. Refresh
 * resets page p to 1 and asks the presenter for it, while load more increments p only when the
 * last batch looked full. Results come back through showData, onEmpty or onNetError, which share
 * p, lists and mCurrentCounter to decide whether to replace, append or stop paging. A refresh is
 * started automatically 100 ms after processLogic.
 */
package com.dorromex.singlegroup.ui.home.hot;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseFragment;
import com.dorromex.singlegroup.ui.home.freelove.HomeAllBean;
import com.dorromex.singlegroup.widget.PtrLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门
 *
 */

public class HomeHotFragment extends BaseFragment implements HomeHotContract.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    PtrLayout ptr;
    Unbinder unbinder;

    /**
     * Backing list shared with the adapter, cleared on page 1 and appended to on later pages.
     */
    List<HomeAllBean>lists;
    HomeHotAdapter adapter;
    HomeHotContract.Presenter presenter;
    /**
     * Page number of the last request, starting at 1.
     */
    private int p = 1;
    /**
     * Item count after the last successful page, used to judge whether another page exists.
     */
    int mCurrentCounter = 0;


    @Override
    public View getLayout(LayoutInflater inflater) {

        View rootView = inflater.inflate(R.layout.fragment_home_hot, null);
        unbinder = ButterKnife.bind(this, rootView);

        presenter = new HomeHotPresenter(context);
        presenter.attachView(this);
        lists = new ArrayList<>();

        GridLayoutManager layoutManage = new GridLayoutManager(context, 3);
        rv.setLayoutManager(layoutManage);
        adapter = new HomeHotAdapter(lists);
        adapter.bindToRecyclerView(rv);
        //未满屏幕不能上拉加载
        adapter.setAutoLoadMoreSize(1);
        adapter.disableLoadMoreIfNotFullPage(rv);
        return rootView;
    }

    @Override
    protected void processLogic() {

        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull during a load-more request is ended at once, so two requests do not run
                // together and p is not reset mid-load.
                if (adapter.isLoading()) {
                    ptr.refreshComplete();
                    return;
                }
                p = 1;
                presenter.home_page(p,2,"临沂");
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Treats 10 items as a full page. With p=1 and 10 items, page 2 is requested; with
                // p=1 and 7 items, paging ends; with p=2 and 20 items, page 3 is requested.
                if (mCurrentCounter<p*10) {
                    adapter.loadMoreEnd();
                } else {
                    p++;
                    presenter.home_page(p,2,"临沂");
                }
            }
        }, rv);
        // Delayed so the layout is in place before autoRefresh. ptr can be null once onDestroyView
        // has unbound the views.
        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ptr != null) ptr.autoRefresh(true);
            }
        }, 100);
    }

    @Override
    public void showData(List<HomeAllBean> list) {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // A null or empty page ends load more and sets the empty layout, keeping whatever was
        // already in lists.
        if (lists == null || list == null || list.size() == 0){
            adapter.loadMoreEnd();
            adapter.setEmptyView(R.layout.empty_layout);
            return;
        }
        // Page 1 replaces the list and later pages append to it. The count stored below feeds the
        // full-page test in onLoadMoreRequested.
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
        if (ptr != null)
            ptr.refreshComplete();
        // On page 1 the list is cleared and the empty layout is shown. On a later page only load
        // more is ended.
        if (lists != null && adapter != null && p == 1) {
            lists.clear();
            adapter.setNewData(lists);
            adapter.setEmptyView(R.layout.empty_layout);
            return;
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
            return;
        } else if (lists != null && adapter != null && p > 1) {
            // Stepping p back means the next load-more request retries the same page that failed.
            p--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }


    public class ImageViewHolder implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            Glide.with(getActivity())
                    .load("http://app.example" + data)
                    .placeholder(new ColorDrawable(Color.parseColor("#cccccc")))
                    .into(imageView);
        }
    }
}
