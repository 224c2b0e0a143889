/*
 * Shows summary values for the account above a paged, pull-to-refresh list of records, and links
 * to the recharge, details, withdrawal and account-list screens. The activity keeps the page
 * counter p and the record list. A refresh asks the presenter for page 1 with type 0, load more
 * asks for p + 1, and replies come back through showData or onNetError. Each reply carries both
 * the summary fields and a page of records, but the summary texts are rewritten only by a page-1
 * reply. The presenter is attached during layout setup and detached in onDestroy.
 */
package com.dorromex.singlegroup.matchmaker.mine.income;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.matchmaker.mine.income.account.AccountActivity;
import com.dorromex.singlegroup.matchmaker.mine.income.account.accountlist.AccountList2Activity;
import com.dorromex.singlegroup.matchmaker.mine.vipservice.VipServiceActivity;
import com.dorromex.singlegroup.widget.PtrLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class AccountIncomeActivity extends BaseActivity implements AccountIncomeContract.View {

    @BindView(R.id.tv_total_income)
    TextView tv_total_income;
    @BindView(R.id.tv_cash_out)
    TextView tv_cash_out;
    @BindView(R.id.tv_ali_status)
    TextView tv_ali_status;
    @BindView(R.id.ptr)
    PtrLayout ptr;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.layout_incomedetails)
    LinearLayout layout_incomedetails;
    private AccountIncomeContract.Presenter mPresenter;
    Context context;
    /**
     * Records shown by the adapter; showData appends to this list and hands it back to the adapter
     * through setNewData.
     */
    List<IncomeBean.ListBean> been;
    AccountIncomeAdapter adapter;
    /**
     * Item count after the last reply, compared with p * 40 by the load-more listener.
     */
    int mCurrentCounter = 0;
    /**
     * 1-based page number; the reply handlers branch on whether it is 1.
     */
    int p = 1;

    @Override
    protected void loadViewLayout() {
        context = this;
        setContentView(R.layout.activity_account_income);
        ButterKnife.bind(this);
        setActivityTitleName("账户收益");
        // Detached again in onDestroy, so replies arriving after the activity is gone are dropped
        // by the presenter's null check.
        mPresenter = new AccountIncomePresenter(this);
        mPresenter.attachView(this);
        been = new ArrayList<>();

        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AccountIncomeAdapter(been, this);
        adapter.bindToRecyclerView(rv);
        adapter.setAutoLoadMoreSize(1);
        adapter.disableLoadMoreIfNotFullPage();
        ptr.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull during an in-flight load more is cancelled, so p is not reset to 1 while
                // a later page is still pending.
                if (adapter.isLoading()) {
                    ptr.refreshComplete();
                    return;
                }
                p = 1;
                mPresenter.mySugarPlumRecord(p, 0);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pages are taken to hold 40 records: with p = 1 and 40 loaded, 40 < 40 fails and
                // page 2 is requested; with 25 loaded the list ends.
                if (mCurrentCounter < p * 40) {
                    adapter.loadMoreEnd();
                } else {
                    p++;
                    mPresenter.mySugarPlumRecord(p, 0);
                }
            }

        }, rv);


        // First load shortly after layout setup, which goes through onRefreshBegin and requests
        // page 1.
        ptr.postDelayed(new Runnable() {

            @Override
            public void run() {
                ptr.autoRefresh(true);
            }
        }, 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also refreshes each time the activity comes back to the foreground, for example after
        // one of the linked screens closes, so the summary and first page are fetched again.
        ptr.autoRefresh(true);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void processLogic() {

    }

    @OnClick(value = {R.id.layout_chongzhi, R.id.layout_incomedetails, R.id.layout_tixian, R.id.layout_tixianzh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_chongzhi:
                Intent intent = new Intent(this, VipServiceActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.layout_incomedetails:
                gotoActivity(IncomeDetailsActivity.class);
                break;
            case R.id.layout_tixian:
                gotoActivity(AccountActivity.class);
                break;
            case R.id.layout_tixianzh:
                gotoActivity(AccountList2Activity.class);
                break;
        }
    }

    @Override
    public void onEmpty() {
        if (ptr != null) {
            ptr.refreshComplete();
        }

        // An empty result for p == 1 clears the list and shows the empty layout; for a later page
        // it only marks loading as finished.
        if (been != null && adapter != null && p == 1) {

            been.clear();

            adapter.setNewData(been);
            adapter.setEmptyView(R.layout.empty_layout);

        } else if (been != null && adapter != null && p > 1) {

            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onNetError() {
        // Page 1 errors are handled the same way as an empty result; a failed later page is
        // stepped back and asked again.
        if (ptr != null) {
            ptr.refreshComplete();
        }

        if (been != null && adapter != null && p == 1) {

            been.clear();

            adapter.setNewData(been);
            adapter.setEmptyView(R.layout.empty_layout);

        } else if (been != null && adapter != null && p > 1) {

            p--;
            adapter.loadMoreFail();
        }
    }


    @Override
    public void showData(IncomeBean incomeBean) {
        // Summary fields are written only for page 1, which also clears the list before the
        // records are appended. An is_alipay value of 0 selects the not-bound text, and any other
        // value selects the bound text.
        if (p==1) {
            been.clear();
            tv_total_income.setText(incomeBean.getChange_plum());
            tv_cash_out.setText(incomeBean.getSugar_plum());
            if (incomeBean.getIs_alipay() == 0) {
                tv_ali_status.setText("未绑定支付宝账户");
            } else {
                tv_ali_status.setText("已绑定支付宝账户");
            }
        }
        if (ptr != null) {
            ptr.refreshComplete();
        }

        if (adapter == null) {

            return;
        }

        if (been == null) {
            adapter.loadMoreEnd();
            return;
        }
        // Records of a later page are appended to those already shown.
        been.addAll(incomeBean.getList());
        adapter.setNewData(been);
        adapter.loadMoreComplete();

        // Kept for the next load-more check: 40 records after page 1 lets page 2 be requested,
        // while 25 ends loading.
        mCurrentCounter = adapter.getData().size();

    }
}
