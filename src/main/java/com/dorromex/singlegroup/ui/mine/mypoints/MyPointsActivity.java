/*
 * Shows a paged list of point records under a header that holds the balance and a button to buy
 * more. Pages are requested from the presenter by page number p, starting at 1; pull-to-refresh
 * resets p to 1 and load-more increments it. showData, onEmpty and onNetError all branch on p:
 * page 1 replaces the list or shows the empty layout, while later pages append, end, or step p
 * back on failure. mCurrentCounter, the row count after each load, decides whether another page
 * may exist.
 */
package com.dorromex.singlegroup.ui.mine.mypoints;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.ui.mine.pay.PayListActivity;
import com.dorromex.singlegroup.widget.PtrLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MyPointsActivity extends BaseActivity implements MyPointsContract.View{

    @BindView(R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    PtrLayout ptr;

    MyPointsContract.Presenter presenter;

    /**
     * Backing list shared with the adapter; showData and refresh change it in place and then
     * update the adapter.
     */
    private List<MyPointsBean> lists;
    private MyPointsAdapter adapter;
    /**
     * Page number of the most recent request; the view callbacks read it to tell a first page from
     * a later one.
     */
    private  int p=1;
    TextView tv_balance;
    View headerView;
    LinearLayout ll_buypoints;

    /**
     * Rows held after the last successful load, compared with p * 40 to decide whether more pages
     * can exist.
     */
    int mCurrentCounter = 0;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_points);
        ButterKnife.bind(this);
        tvTitle.setText("我的狗粮");
        presenter=new MyPointsPresenter(ctx);
        presenter.attachView(this);
        lists = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        adapter = new MyPointsAdapter(lists);
        adapter.bindToRecyclerView(rv);
        adapter.setAutoLoadMoreSize(1);
        // Load-more stays off while the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage(rv);
        // The header is added after the adapter is bound to the RecyclerView, so addHeadView can
        // attach it.
        addHeadView();
    }

    @Override
    protected void processLogic() {
        p=1;
        presenter.lists(p);
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh that starts during a load-more is ended at once, so the two requests
                // do not both change p.
                if (adapter.isLoading()) {
                    ptr.refreshComplete();
                    return;
                }
                p=1;
                presenter.lists(p);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A full page is taken to be 40 rows. After page 1 returns 40 rows, 40 < 40 is
                // false, so p becomes 2 and page 2 is requested. Had page 1 brought only 25 rows,
                // 25 < 40 would end loading.
                if (mCurrentCounter < (p * 40)) {
                    adapter.loadMoreEnd();
                } else {
                    p++;
                    presenter.lists(p);
                }
            }
        }, rv);

        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 100);
    }

    public void addHeadView(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        headerView = inflater.inflate(R.layout.mypoints_head, null);
        tv_balance=headerView.findViewById(R.id.tv_balance);
        ll_buypoints=headerView.findViewById(R.id.ll_buypoints);
        ll_buypoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MyPointsActivity.this, PayListActivity.class);
                // The pay list reads 2 from the "type" extra.
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });

        // Removing old headers first keeps a single header if this method runs again.
        adapter.removeAllHeaderView();
        adapter.addHeaderView(headerView);

    }
    @Override
    public void showData(List<MyPointsBean> list) {
        if (ptr != null) {
            ptr.refreshComplete();
        }

        // An empty or missing page ends load-more; only on page 1 is the list also cleared and the
        // empty layout shown.
        if (lists == null || list == null || list.size() == 0){
            adapter.loadMoreEnd();
            if (p == 1){
                lists.clear();
                adapter.setNewData(lists);
                adapter.setEmptyView(R.layout.empty_layout);
            }
            return;
        }

        // Page 1 replaces earlier rows; later pages append to them.
        if(p==1){
            lists.clear();
        }
        lists.addAll(list);
        adapter.setNewData(lists);
        // Counted from the adapter's data after the append, so it covers every page loaded so far.
        mCurrentCounter = adapter.getData().size();
        adapter.loadMoreComplete();
    }

    @Override
    public void showAllPoint(String all) {
        tv_balance.setText(all);
    }

    @Override
    public void refresh(int pos) {
        if (lists != null && adapter != null){
            // pos is an index into lists; the adapter is redrawn in full afterwards.
            lists.remove(pos);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEmpty() {
        if(ptr != null){
            ptr.refreshComplete();
        }

        // An empty response on page 1 shows the empty layout; on a later page it only ends
        // load-more.
        if (lists != null && adapter != null && p == 1){
            lists.clear();
            adapter.setNewData(lists);
            adapter.setEmptyView(R.layout.empty_layout);
        }else if(lists != null && adapter != null && p > 1){
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onNetError() {
        if(ptr != null){
            ptr.refreshComplete();
        }

        // A failed first page clears the list as in onEmpty, and a failed later page is stepped
        // back and asked again.
        if (lists != null && adapter != null && p == 1){
            lists.clear();
            adapter.setNewData(lists);
            adapter.setEmptyView(R.layout.empty_layout);
        }else if(lists != null && adapter != null && p > 1){
            p--;
            adapter.loadMoreFail();
        }
    }
}
