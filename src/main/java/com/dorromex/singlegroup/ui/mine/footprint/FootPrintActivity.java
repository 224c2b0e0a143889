package com.dorromex.singlegroup.ui.mine.footprint;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.matchmaker.mine.vipservice.VipMemberServiceActivity;
import com.dorromex.singlegroup.ui.home.freelove.PersonalDataActivity;
import com.dorromex.singlegroup.widget.PtrLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class FootPrintActivity extends BaseActivity implements FootPrintContract.View {

    @BindView(R.id.rv_visit)
    RecyclerView recyclerView;
    @BindView(R.id.ptr)
    PtrLayout ptr;
    /**
     * Built once in loadViewLayout and backed by `lists`, so processLogic and showData must run
     * after loadViewLayout.
     */
    FootPrintAdapter footPrintAdapter;
    /**
     * Sent to the presenter as the request type and used to pick which user id a clicked row
     * opens.
     */
    int status;
    boolean isVip;
    Intent intent;
    FootPrintPresenter footPrintPresenter;
    List<FootPrintBean> lists;
    /**
     * Current page number, starting at 1; load-more raises it before a request, refresh resets it,
     * and a failed load-more lowers it again.
     */
    int p = 1;
    /**
     * Total items held after the latest successful showData; load-more compares it with p * 10 to
     * decide whether another page may exist.
     */
    int mCurrentCounter = 0;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_allfootprint);
        ButterKnife.bind(this);
        status = getIntent().getIntExtra("status", 0);
        isVip = getIntent().getBooleanExtra("isVip",false);
        if (status == 1) {
            setActivityTitleName("我看过谁");
        } else {
            setActivityTitleName("谁看过我");
        }
        lists = new ArrayList<>();
        footPrintPresenter = new FootPrintPresenter(this);
        footPrintPresenter.attachView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        footPrintAdapter = new FootPrintAdapter(R.layout.item_footprint, lists);
        footPrintAdapter.bindToRecyclerView(recyclerView);
        // Load-more starts when the last item comes into view, and it stays off while the first
        // page does not fill the screen.
        footPrintAdapter.setAutoLoadMoreSize(1);
        footPrintAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        //列表点击事件
        footPrintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FootPrintBean footPrintBean = (FootPrintBean) adapter.getItem(position);
                intent = new Intent(FootPrintActivity.this, PersonalDataActivity.class);
                if (status == 1) {
                    //我看过谁
                    intent.putExtra("user_id", footPrintBean.getOther_user_id());
                } else {
                    //谁看过我
                    intent.putExtra("user_id", footPrintBean.getUser_id());
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void processLogic() {
        // Non-VIP users get no paging and only see the first page, with a footer that opens the
        // VIP service screen.
        if (!isVip) {
            View viewBuyVip = getLayoutInflater().inflate(R.layout.footerview_buyvip, null);
            Button button = viewBuyVip.findViewById(R.id.btn_buy_vip);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(FootPrintActivity.this,VipMemberServiceActivity.class);
                    startActivity(intent);
                }
            });
            footPrintAdapter.addFooterView(viewBuyVip);
        } else {
            footPrintAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // A page is treated as 10 items. With p = 1 and 10 items held, 10 < 10 is
                    // false, so p becomes 2 and page 2 is requested. With 7 items held, 7 < 10
                    // ends paging.
                    if (mCurrentCounter < p * 10) {
                        footPrintAdapter.loadMoreEnd();
                    } else {
                        p++;
                        footPrintPresenter.getSeeLists(status, p);
                    }
                }
            }, recyclerView);
        }
        footPrintPresenter.getSeeLists(status, p);
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // If a load-more request is in flight, the refresh is dropped so that two requests
                // do not both change p and `lists`.
                if (footPrintAdapter.isLoading()) {
                    ptr.refreshComplete();
                    return;
                }
                p = 1;
                footPrintPresenter.getSeeLists(status, p);
            }
        });
        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 100);
    }


    @Override
    public void showData(List<FootPrintBean> list) {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // An empty or null page returns before `lists` is touched, so the rows already shown stay
        // and load-more is marked as ended. Only VIP users get the empty layout.
        if (lists == null || list == null || list.size() == 0) {
            footPrintAdapter.loadMoreEnd();
            if (isVip) {
                footPrintAdapter.setEmptyView(R.layout.empty_layout);
            }
            return;
        }
        // Page 1 replaces the rows, whether it comes from the first load or from a refresh; later
        // pages append to them.
        if (p == 1) {
            lists.clear();
        }
        lists.addAll(list);
        footPrintAdapter.setNewData(lists);
        // This is the total row count, not the size of this page, which is what the p * 10 check
        // in the load-more listener expects.
        mCurrentCounter = footPrintAdapter.getData().size();
        footPrintAdapter.loadMoreComplete();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // Undoes the increment made before a load-more request, so the next attempt asks for the
        // same page again. A failed page 1 leaves p at 1.
        if (p > 1) {
            p--;
            footPrintAdapter.loadMoreFail();
        }
    }

    @Override
    public void refresh(int pos) {

    }
}
