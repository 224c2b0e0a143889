/*
 * Shows pairing candidates in a three-column grid with pull-to-refresh and paged load-more. A
 * refresh resets page p to 1 and a load-more increments it; both call presenter.home_page, whose
 * result comes back through showData, onEmpty or onNetError. These callbacks share p, lists (the
 * adapter's backing list) and mCurrentCounter, which lets the load-more handler tell whether the
 * last page was full. The first load is started 100 ms after setup.
 */
package com.dorromex.singlegroup.ui.mine.platformpairing;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.widget.PtrLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PairActivity extends BaseActivity implements PairContract.View{
    Unbinder unbinder;
    List<PairBean> lists;
    PairContract.Presenter presenter;
    @BindView(R.id.rv)
    RecyclerView rv;
    PairAdapter adapter;
    /**
     * 1-based page number. It is stepped back on a failed load-more so that a retry asks for the
     * same page.
     */
    private int p=1;
    /**
     * Number of items held by the adapter after the last successful page. It is compared with
     * p*10, which treats each page as 10 items.
     */
    int mCurrentCounter = 0;
    @BindView(R.id.ptr)
    PtrLayout ptr;
    private View headerView;

    private List<String> imgurllist;
    private ConvenientBanner mCb;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_pair);
        setActivityTitleName("平台担保配对");
        unbinder= ButterKnife.bind(this);
        presenter=new PairPresenter(this);
        presenter.attachView(this);
        lists=new ArrayList<>();
        imgurllist=new ArrayList<>();
        GridLayoutManager layoutManage = new GridLayoutManager(this, 3);
        rv.setLayoutManager(layoutManage);
        adapter = new PairAdapter(lists);
        adapter.bindToRecyclerView(rv);
        // A preload count of 1 means load-more is requested only once the end of the list is
        // reached.
        adapter.setAutoLoadMoreSize(1);
        // Turns load-more off when the items do not fill the screen, so a short first page does
        // not trigger a request for page 2.
        adapter.disableLoadMoreIfNotFullPage(rv);
    }

    @Override
    protected void processLogic() {
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh that starts while a load-more is running is ended at once, so the two
                // requests never both change p.
                if (adapter.isLoading()) {
                    ptr.refreshComplete();
                    return;
                }
                // Setting p back to 1 makes showData clear lists before adding the fresh page.
                p=1;
                presenter.home_page(p,1,"临沂");
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // fewer items than full pages loaded means the last page was reached
                if (mCurrentCounter < p*10) {
                    adapter.loadMoreEnd();
                } else {
                    // Example: after page 2 the grid holds 20 items, and 20 is not below 2*10, so
                    // p becomes 3 and page 3 is requested.
                    p++;
                    presenter.home_page(p,1,"临沂");
                }
            }
        }, rv);

        ptr.postDelayed(new Runnable() {

            @Override
            public void run() {
                // autoRefresh runs onRefreshBegin, so the first page loads through the same path
                // as a manual pull.
                ptr.autoRefresh(true);
            }
        }, 100);
    }

    @Override
    public void showData(List<PairBean> list, String info) {
        if(ptr!=null){
            // Stops the pull indicator whether the request came from a refresh or from a
            // load-more.
            ptr.refreshComplete();
        }
        // A null or empty page ends load-more and sets an empty view showing the server's info
        // text. lists is not changed, so pages already loaded stay on screen.
        if(lists==null||list==null||list.size()==0){
            adapter.loadMoreEnd();
            View emptyView = getLayoutInflater().inflate(R.layout.empty_layout, null);
            TextView textView = emptyView.findViewById(R.id.tv_info);
            textView.setText(info);
            adapter.setEmptyView(emptyView);
            return;
        }
        // Page 1 replaces the list; later pages are appended.
        if(p==1){
            lists.clear();
        }
        lists.addAll(list);
        // The same lists object the adapter already holds is passed back, so the whole grid is
        // refreshed from it.
        adapter.setNewData(lists);
        mCurrentCounter = adapter.getData().size();
        // Re-enables load-more so the next page can be requested.
        adapter.loadMoreComplete();

    }

    @Override
    public void onEmpty() {
        if(ptr!=null){
            ptr.refreshComplete();
        }
        // On page 1 the grid is cleared and the empty layout is shown; on later pages load-more is
        // simply ended and loaded items are kept.
        if(lists!=null&&adapter!=null&&p==1){
            lists.clear();
            adapter.setNewData(lists);
            adapter.setEmptyView(R.layout.empty_layout);
        }else if(lists!=null&&adapter!=null&&p>1){
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onNetError() {
        if(ptr!=null){
            ptr.refreshComplete();
        }
        if(lists!=null&&adapter!=null&&p==1){
            lists.clear();
            adapter.setNewData(lists);
            adapter.setEmptyView(R.layout.empty_layout);
        }else if(lists!=null&&adapter!=null&&p>1){
            // p was incremented before the request, so it is stepped back here; loadMoreFail then
            // lets the user retry the same page.
            p--;
            adapter.loadMoreFail();
        }
    }
}
