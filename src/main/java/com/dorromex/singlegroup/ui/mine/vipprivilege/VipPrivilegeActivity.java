/*
 * Shows the list of membership privileges. loadViewLayout sets the layout, binds the views, sets
 * the title and reads the "jump" extra. processLogic gives the list a vertical layout and asks a
 * new presenter to load the items. The presenter then calls showData, which builds the adapter and
 * binds it to the list. The jump value must be read before showData runs, because showData passes
 * it to the adapter.
 */
package com.dorromex.singlegroup.ui.mine.vipprivilege;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;

import java.util.List;

public class VipPrivilegeActivity extends BaseActivity implements  VipPrivilegeContract.View{

    VipPrivilegePresenter vipPrivilegePresenter;

    List<VipPrivilegeBean> vipPrivilegeBeans;
    VipPrivilegeAdapter vipPrivilegeAdapter;

    @BindView(R.id.rv_viplist)
    RecyclerView recyclerView;

    @BindView(R.id.btnLeft)
    ImageView ivLeft;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    int jump;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_vipprivilege);
        ButterKnife.bind(this);
        tvTitle.setText("会员特权");
        // Defaults to 0 when the starting intent has no "jump" extra. The value is not used here;
        // it is carried through the adapter to the pay screen.
        jump  = getIntent().getIntExtra("jump", 0);
    }

    @Override
    protected void processLogic() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        vipPrivilegePresenter = new VipPrivilegePresenter(this);
        vipPrivilegePresenter.attachView(this);
        vipPrivilegePresenter.getVipLists();
    }

    @Override
    public void showData(List<VipPrivilegeBean> data) {
        vipPrivilegeBeans = data;
        // The type argument is fixed at 1 for this screen. Each call to showData makes a new
        // adapter, which replaces whatever the list showed before.
        vipPrivilegeAdapter = new VipPrivilegeAdapter(R.layout.item_vip, vipPrivilegeBeans, VipPrivilegeActivity.this,  1,jump);

        vipPrivilegeAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }
}
