/*
 * Shows the VIP privilege list in a RecyclerView. loadViewLayout sets the layout, binds the views
 * and sets the title. processLogic creates a RechargePresenter, attaches this activity as its view
 * and requests the list. When the reply arrives, showData builds an adapter over it and binds that
 * adapter to the RecyclerView.
 */
package com.dorromex.singlegroup.matchmaker.mine.vipservice;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.ui.mine.vipprivilege.VipPrivilegeAdapter;
import com.dorromex.singlegroup.ui.mine.vipprivilege.VipPrivilegeBean;

import java.util.List;

public class VipServiceActivity extends BaseActivity implements RechargeContract.View {
    RechargeContract.Presenter presenter;
    VipPrivilegeAdapter vipPrivilegeAdapter;
    List<VipPrivilegeBean> vipPrivilegeBeans;
    @BindView(R.id.rv_viplist)
    RecyclerView recyclerView;
    @BindView(R.id.btnLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_vipprivilege);
        // Binding has to follow setContentView, since the @BindView fields are looked up in that
        // layout, and it has to precede the tvTitle call.
        ButterKnife.bind(this);
        tvTitle.setText("会员服务");

    }

    @Override
    protected void processLogic() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter = new RechargePresenter(this);
        // attachView comes before getVipLists because the presenter's success callback reaches
        // back through the attached view.
        presenter.attachView(this);
        presenter.getVipLists();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void showData(List<VipPrivilegeBean> list) {
        vipPrivilegeBeans = list;
        // Each call creates a new adapter over the received list instead of updating an existing
        // one.
        vipPrivilegeAdapter = new VipPrivilegeAdapter(R.layout.item_huameitang, vipPrivilegeBeans, this, 3, 0);
        vipPrivilegeAdapter.bindToRecyclerView(recyclerView);
    }
}
