/*
 * Gift shop screen with a four-column gift grid under a header, filled by the presenter on
 * pull-to-refresh, where at most one gift is selected and then sent to the chat user named in the
 * "user_emchat_name" extra. loadViewLayout builds the views, the presenter and a receiver for the
 * "gift" action, and processLogic starts the first refresh and wires the handlers. After a
 * successful send, sendPresentOnAnchorDetailPage broadcasts the chosen gift's image and name as a
 * "gift" intent and finishes. onDestroy unregisters the receiver and detaches the presenter.
 */
package com.dorromex.singlegroup.ui.message.gift;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.ui.message.ChattingOperationCustomSample;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.widget.PtrLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GiftListActivity extends BaseActivity implements GiftListContract.View {

    /**
     * checkedId and checkMoney form the current selection and are cleared together on deselect;
     * giftBean keeps the last selected gift and is not cleared, and it is what
     * sendPresentOnAnchorDetailPage reports.
     */
    String checkedId;
    String checkMoney;
    GiftBean giftBean;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.pl)
    PtrLayout pl;
    List<GiftBean> giftBeen = new ArrayList<>();
    GiftListContract.Present mPresent;
    GiftListAdapter giftListAdapter;
    ChattingOperationCustomSample.MyBroadCastReceiver2 yBroadCastReceiver;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_gift_list);
        ButterKnife.bind(this);
        setActivityTitleName("礼物商城");
        mPresent = new GiftListPresent(this);
        mPresent.attachView(this);
        // Four columns match GiftListAdapter's cell height, which is a quarter of the screen width
        // minus 30dp.
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        giftListAdapter = new GiftListAdapter(this, giftBeen);
        giftListAdapter.bindToRecyclerView(rv);
        View headView = View.inflate(this, R.layout.header_gift_list, null);
        giftListAdapter.addHeaderView(headView);
        yBroadCastReceiver = new ChattingOperationCustomSample
                .MyBroadCastReceiver2();
        IntentFilter intentFilter = new IntentFilter("gift");
        registerReceiver(yBroadCastReceiver, intentFilter);

    }

    @Override
    protected void processLogic() {
        // autoRefresh runs 100 ms later on the UI thread, after the handler below is set, so it
        // reaches onRefreshBegin and issues the first gift list request.
        pl.postDelayed(new Runnable() {
            @Override
            public void run() {
                pl.autoRefresh();
            }
        }, 100);
        pl.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresent.presentsList();
            }
        });
        giftListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's position excludes the header, so getItem maps straight into the
                // data list. Tapping the selected gift again clears the selection, and tapping
                // another replaces it: tap id "5" selects it, tap "5" again and checkedId and
                // checkMoney become null.
                String id = ((GiftBean) adapter.getItem(position)).getId();
                if (id.equals(checkedId)) {
                    checkedId = null;
                    checkMoney = null;
                } else {
                    checkedId = ((GiftBean) adapter.getItem(position)).getId();
                    checkMoney = ((GiftBean) adapter.getItem(position)).getMoney();
                    giftBean = (GiftBean) adapter.getItem(position);
                }
                // The adapter draws highlights from its own copy of the id, so the id is pushed to
                // it and the whole list is redrawn to move the highlight.
                giftListAdapter.setCheckedId(checkedId);
                giftListAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.btn_send)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // With no selection, checkedId is null and the presenter shows the pick-a-gift
                // toast instead of sending.
                mPresent.sendGift(AccountUtils.getUserToken(this), checkedId, checkMoney, getIntent().getStringExtra("user_emchat_name"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetError() {
        if (pl != null) {
            pl.refreshComplete();
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(yBroadCastReceiver);
        mPresent.detachView();
    }

    @Override
    public void presentsList(List<GiftBean> been) {
        if (pl != null) {
            pl.refreshComplete();
        }
        // When the result is null, giftBeen becomes null but the adapter keeps showing its
        // previous data.
        giftBeen = been;
        if (giftBeen != null) {
            giftListAdapter.setNewData(giftBeen);
        }
    }

    @Override
    public void sendPresentOnAnchorDetailPage() {
        Intent intent = new Intent();
        intent.setAction("gift");
        intent.putExtra("gift_img", giftBean.getImage_url());
        intent.putExtra("gift_name", giftBean.getGift_name());
        sendBroadcast(intent);
        finish();
    }
}
