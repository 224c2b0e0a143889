/*
 * This screen lists incoming friend requests, with pull-to-refresh, paging and long-press delete.
 * processLogic registers with EventBus, attaches the presenter, binds the adapter to lists and
 * schedules an automatic refresh that asks for page 1. The presenter replies through refreshData,
 * onEmpty and onNetError, which end the refresh and keep lists, the page p and the adapter's
 * load-more state in step. Review actions arrive as DataSynEvent through EventBus and go to
 * presenter.reviewed_friends; a confirmed long press posts one with type 2. onDestroy unregisters
 * from EventBus.
 */
package com.dorromex.singlegroup.ui.message.myfriend;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.ui.message.adapter.DataSynEvent;
import com.dorromex.singlegroup.ui.message.adapter.FriendApplyAdapter;
import com.dorromex.singlegroup.ui.message.bean.FriendApplyBean;
import com.dorromex.singlegroup.widget.PtrLayout;
import com.mylhyl.circledialog.CircleDialog;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 好友申请
 */

public class FriendApplyActivity extends BaseActivity implements FriendApplyContract.View {

    @BindView(R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    PtrLayout ptr;
    private List<FriendApplyBean> lists;
    private FriendApplyAdapter adapter;
    private int p = 1;
/**
 * Holds the number of rows after the last non-empty page. The load-more check compares it with
 * p*10, which treats a full page as 10 items.
 */
int mCurrentCounter=0;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_friendapply);
        ButterKnife.bind(this);
        lists=new ArrayList<>();
        setActivityTitleName("好友申请");
    }

    @Override
    protected void processLogic() {
        // Registration happens before any event is posted, and onDestroy undoes it.
        EventBus.getDefault().register(this);
        presenter=new FriendApplyPresenter(ctx);
        presenter.attachView(this);
        // This new list replaces the one made in loadViewLayout. The adapter is built on this
        // instance, so the callbacks must keep changing it in place.
        lists=new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        adapter=new FriendApplyAdapter(lists);
        adapter.bindToRecyclerView(rv);
        // Load more starts when the last item comes into view.
        adapter.setAutoLoadMoreSize(1);
        // If page 1 does not fill the RecyclerView, load more stays off.
        adapter.disableLoadMoreIfNotFullPage(rv);
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                new CircleDialog.Builder(FriendApplyActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText("确定要删除该条好友申请吗?")
                        .setNegative("取消", null)
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DataSynEvent dd=new DataSynEvent();
                                dd.setType(2);
                                // position is the one captured at the long press, read when the
                                // dialog is confirmed.
                                dd.setFriend_apply_id(lists.get(position).getFriend_apply_id());
                                // Because the post is made on the main thread to a MAIN
                                // subscriber, onDataSynEvent runs at once. reviewed_friends is
                                // therefore sent before the reload below, though the two responses
                                // can arrive in either order.
                                EventBus.getDefault().post(dd);
                                p=1;
                                presenter.lists(p);
                            }
                        })
                        .show();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // While a page is loading, the refresh is skipped so p is not reset under the
                // pending request.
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
                // Example: page 1 returns 10 rows, and 10 < 10 is false, so p becomes 2. If page 2
                // then returns 5 rows, 15 < 20 ends load more. If page 1 had returned 7 rows, 7 <
                // 10 would end it at once.
                if (mCurrentCounter < p*10) {
                    //数据全部加载完毕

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
                // autoRefresh runs 100 ms after being posted. It triggers onRefreshBegin and the
                // first request for page 1.
                ptr.autoRefresh(true);
            }
        }, 100);
    }

    @Override
    public void onEmpty() {
        // The pull-to-refresh header is closed whatever page was asked for.
        if (ptr!=null)ptr.refreshComplete();
        if (lists!=null&&adapter!=null&&p==1){
            lists.clear();
            adapter.setNewData(lists);
            adapter.setEmptyView(R.layout.empty_layout);
        }else if (lists!=null&&adapter!=null&&p>1){
            // An empty later page ends load more and keeps the rows already shown.
            adapter.loadMoreEnd();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent  event) {
        Log.e(TAG, "event---->" + event.getType()+"    "+event.getFriend_apply_id());
        // The event's type and apply id go straight to the presenter.
        presenter.reviewed_friends(event.getFriend_apply_id(),event.getType());
    }
    FriendApplyContract.Presenter presenter;

    @Override
    public void onNetError() {
        if (ptr!=null)ptr.refreshComplete();
        if (lists!=null&&adapter!=null&&p==1){
            lists.clear();
            adapter.setNewData(lists);
            adapter.setEmptyView(R.layout.empty_layout);
        }else if (lists!=null&&adapter!=null&&p>1&&adapter.isLoading()){
            // Only a failed load-more steps back; a failed review (also reported here) does not.
            p--;
            // Because p was stepped back, a retry calls onLoadMoreRequested, which adds one to p
            // again and asks for the same page.
            adapter.loadMoreFail();
        }
    }

    @Override
    public void loadData() {
        // Resets paging and reloads from page 1.
        p = 1;
        presenter.lists(p);
    }

    @Override
    public void refreshData(List<FriendApplyBean> data) {
        if (ptr!=null)ptr.refreshComplete();
        if (lists!=null&&data!=null&&data.size()!=0){
            // Page 1 replaces the rows and later pages append. For example, 10 rows then 5 rows
            // gives 15.
            if (p==1)lists.clear();
            lists.addAll(data);
            adapter.setNewData(lists);
            // The count of all rows shown feeds the p*10 check in onLoadMoreRequested.
            mCurrentCounter = adapter.getData().size();
            adapter.loadMoreComplete();
        }else {
            // Null or empty data ends load-more; on page 1 it also clears the list.
            adapter.loadMoreEnd();
            if (p==1){
                lists.clear();
                adapter.setNewData(lists);
                adapter.setEmptyView(R.layout.empty_layout);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
