/*
 * Shows a pull-to-refresh list of system messages for one category, taken from the type_id intent
 * extra (default 1), and loads it through SysMessageListPresenter, which calls back
 * getSysMessageListSuccess or delAllNotice. loadViewLayout binds the views, creates and attaches
 * the presenter, wraps dataList in the adapter, and starts the first page request with the refresh
 * spinner showing. Tapping a type 13 message opens FriendApplyActivity; tapping any other message
 * marks it read and opens SysMessageInfoActivity with its push_history_id. btnEdit asks for
 * confirmation and then has the presenter delete all notices, and it stays visible only while
 * dataList has entries.
 */
package com.dorromex.singlegroup.ui.message.mymessage;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.ui.dialog.CenterActionDialog;
import com.dorromex.singlegroup.ui.message.adapter.SysMessageListAdapter;
import com.dorromex.singlegroup.ui.message.bean.SysMessageListModel;
import com.dorromex.singlegroup.ui.message.myfriend.FriendApplyActivity;
import com.dorromex.singlegroup.util.currency.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 类功能简述：系统消息
 */
public class SysMessageListActivity extends BaseActivity
        implements SysMessageListContract.View ,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener{

    /**
     * These views are injected by ButterKnife.bind in loadViewLayout and are null before that
     * call.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.btnEdit)
    Button btnEdit;

    /**
     * The adapter shares this list, so it is changed in place and followed by a notify call rather
     * than being replaced.
     */
    private List<SysMessageListModel> dataList;
    private SysMessageListAdapter mAdapter;
    /**
     * Starts at 0, so the first load-more request ends paging right away, because 0 < 1 * 10 calls
     * loadMoreEnd.
     */
    private int allCount;
    /**
     * The 1-based page number of the next request; both refresh paths reset it to 1.
     */
    private int page = 1;
    private int type_id = 1;

    SysMessageListContract.Presenter presenter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_sys_message_list);
        // Binding has to come before any use of rvList, swipeLayout or btnEdit below.
        ButterKnife.bind(this);

        type_id= getIntent().getIntExtra("type_id",1);

        presenter = new SysMessageListPresenter(this);
        // The view must be attached before the first request, because the presenter's success
        // callback calls mView without a null check.
        presenter.attachView(this);

        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        dataList=new ArrayList<>();
        mAdapter=new SysMessageListAdapter(dataList);
        mAdapter.bindToRecyclerView(rvList);
        swipeLayout.setEnabled(true);
        // The spinner keeps running until the page-1 success callback stops it, and load-more
        // stays off until that first page arrives.
        swipeLayout.setRefreshing(true);
        mAdapter.setEnableLoadMore(false);
        presenter.getSysMessageList(page,type_id);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mAdapter.setEnableLoadMore(false);
                page = 1;
                presenter.getSysMessageList(page,type_id);
            }
        });

        // Only ids 1 to 4 set a title, and only id 1 relabels btnEdit; any other id keeps the
        // layout defaults.
        switch (type_id){
            case 1:
                setActivityTitleName("消息通知");
                btnEdit.setText("清空");
                break;
            case 2:
                setActivityTitleName("会员公告");
                break;
            case 3:
                setActivityTitleName("客服帮助");
                break;
            case 4:
                setActivityTitleName("新手帮助");
                break;
        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (dataList.get(position).getType()==13){ //好友

                    Intent intent=new Intent(SysMessageListActivity.this, FriendApplyActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent=new Intent(SysMessageListActivity.this,SysMessageInfoActivity.class);
                    // The id is turned into a String by concatenation, so the detail screen reads
                    // it as a string extra.
                    intent.putExtra("push_history_id",""+dataList.get(position).getPush_history_id());

                    // The item is marked read only in the local model, and notifyDataSetChanged
                    // redraws its row before the detail screen opens.
                    dataList.get(position).setIs_read(1);
                    mAdapter.notifyDataSetChanged();


                    startActivity(intent);
                }

            }
        });

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the list is empty, a toast is shown instead of the confirm dialog.
                if (dataList.size()<=0){
                    ToastUtils.showShortToast("系统公告为空");
                }else{
                    CenterActionDialog dialog = new CenterActionDialog(SysMessageListActivity.this);
                    dialog.setActionString("确定清空列表吗？","确定","取消");
                    dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
                        @Override
                        public void sureAction() {
                            // The list is cleared only later, when the presenter sees status 1 and
                            // calls delAllNotice.
                            presenter.delALLNotice();
                        }

                        @Override
                        public void cancelAction() {

                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the return from a detail screen.
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void getSysMessageListSuccess(List<SysMessageListModel> data) {
        // For the first page, the spinner stops, load-more is enabled, the list is replaced, and
        // the empty layout is shown when nothing came back.
        if (page == 1) {
            swipeLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
            dataList.clear();
            dataList.addAll(data);
            if (data.size()==0){
                mAdapter.setEmptyView(R.layout.empty_layout);
            }
        } else {
            // For a later page, swipe refresh is enabled again, since onLoadMoreRequested turned
            // it off while the page loaded.
            swipeLayout.setEnabled(true);
            mAdapter.addData(data);
            mAdapter.loadMoreComplete();
        }
        // After either branch, dataList holds exactly the page just received, and the adapter is
        // redrawn from it.
        dataList.clear();
        dataList.addAll(data);
        mAdapter.notifyDataSetChanged();
        // The button's visibility is synced to the new list size.
        showorhideDelBtn();

    }

    @Override
    public void delAllNotice() {
        // The list is cleared locally only after the server has reported success.
        dataList.clear();
        mAdapter.notifyDataSetChanged();
        mAdapter.setEmptyView(R.layout.empty_layout);
        showorhideDelBtn();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Swiping is blocked during load-more so a refresh cannot reset page mid-request.
        swipeLayout.setEnabled(false);
        // For example, with allCount 25 and page 2, 25 < 20 is false, so page becomes 3 and is
        // requested.
        if (allCount < page * 10) {
            mAdapter.loadMoreEnd();
        } else {
            presenter.getSysMessageList(++page,type_id);
            // This records the adapter's row count at the time of the request, before the new page
            // arrives.
            allCount = mAdapter.getItemCount();
        }

    }

    @Override
    public void onRefresh() {
        // This does the same as the anonymous listener set in loadViewLayout.
        mAdapter.setEnableLoadMore(false);
        page = 1;
        presenter.getSysMessageList(page,type_id);

    }


    //控制删除按钮显示隐藏
    private void showorhideDelBtn(){
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        if (dataList.size()>0){
            btnEdit.setVisibility(View.VISIBLE);
        }else{
            btnEdit.setVisibility(View.INVISIBLE);
        }
    }


}
