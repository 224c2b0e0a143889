/*
 * Lists the user's payout accounts for a withdrawal, paged with pull-to-refresh and load-more, and
 * turns a tap on an account into a withdrawal request. A tap opens a pay-password dialog.
 * Confirming posts the account id, the password and the apply_money amount, then on success
 * returns result code 100 and closes the screen. A long press deletes the account, and the add
 * button opens the add-account screen, whose result reloads page 1. Refresh, load-more and the
 * View callbacks share p, lists and mCurrentCounter, and the callbacks use p to choose between
 * replacing rows and appending them.
 */
package com.dorromex.singlegroup.matchmaker.mine.income.account.accountlist;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.matchmaker.mine.income.account.addaccount.AddAccountActivity;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.mine.mycertification.RealNameCertificationActivity;
import com.dorromex.singlegroup.ui.mine.mysetting.changepwd.ChangePayPwdActivity;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.dorromex.singlegroup.widget.DialogWidget;
import com.dorromex.singlegroup.widget.PayPasswordView;
import com.dorromex.singlegroup.widget.PtrLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.circledialog.CircleDialog;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountListActivity extends BaseActivity implements AccountListContract.View{


    @BindView(R.id.ptr)
    PtrLayout ptr;
    @BindView(R.id.tv_right)
    TextView tvRight;
    AccountListContract.Presenter presenter;
    /**
     * Holds the amount handed over by the launching screen, which each withdrawal request sends
     * unchanged as apply_money. It is null when the intent carries no such extra.
     */
    String apply_money;

    @BindView(R.id.rv)
    RecyclerView rv;
    private AccountListAdapter adapter;
    private List<AccountListBean> lists;
    private int p=1;//页码
    /**
     * Holds the number of rows the adapter had after the last page with data. The load-more
     * listener compares it with p * 10 to judge whether another page may exist.
     */
    int mCurrentCounter = 0;
    /**
     * Holds the open pay-password dialog from a row tap until the dialog's confirm or cancel, and
     * both of those callbacks dismiss it and set it back to null.
     */
    private DialogWidget mDialogWidget;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_account_list);
        ButterKnife.bind(this);
        setActivityTitleName("选择提现账户");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("添加账户");
        tvRight.setTextColor(Color.WHITE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountListActivity.this, AddAccountActivity.class);
                // Request code 100 is matched in onActivityResult, which reloads the list after an
                // account has been added.
                startActivityForResult(intent,100);
            }
        });
        if (getIntent()!=null){
            apply_money = getIntent().getStringExtra("apply_money");
        }
        presenter = new AccountListPresenter(ctx);
        presenter.attachView(this);
        lists=new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        adapter = new AccountListAdapter( lists);
        adapter.bindToRecyclerView(rv);
        adapter.setAutoLoadMoreSize(1);//滑到最后一项时预加载更多
        adapter.disableLoadMoreIfNotFullPage(rv);//没有填充慢一页的时候不显示

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // If the add screen returns no result intent, the method stops here and nothing is
        // reloaded.
        if (data==null)
            return;

        //添加账户
        if (requestCode==100){
            // The reload restarts at page 1 with a fresh list handed to the adapter, so showData
            // takes its p == 1 branch and rebuilds the rows.
            p=1;
            lists=new ArrayList<>();
            adapter.setNewData(lists);
            presenter.lists(p);
        }

    }

    // 弹窗
    protected View getDecorViewDialog(int position) {
        // Builds the content of the pay-password dialog. The listener captures position, and that
        // index picks the account used for the withdrawal when the password is confirmed.
        return PayPasswordView.getInstance("", this, new PayPasswordView.OnPayListener() {
            @Override
            public void onSurePay(String password) {
                // The dialog is closed and cleared before the request is sent, so the next row tap
                // builds a new dialog.
                mDialogWidget.dismiss();
                mDialogWidget = null;
                progressDialog.show();
                HttpParams httpParams = new HttpParams();
                httpParams.put("token", AccountUtils.getUserToken(AccountListActivity.this));
                httpParams.put("id",lists.get(position).getId());
                httpParams.put("user_pay_pwd",password);
                // Each withdrawal request carries the token, the chosen account id, the entered
                // password and the amount received from the launching intent.
                httpParams.put("apply_money",apply_money);
                OkGoRequest.post("https://app.service.example/Api/Payment/bill_cash", AccountListActivity.this, httpParams, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Status 1 means the withdrawal was accepted: the caller gets result
                            // code 100 and this screen finishes.
                            if (jsonObject.optInt("status")==1){
                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                Intent intent = new Intent();
                                setResult(100,intent);
                                finish();
                            }
                            else if (jsonObject.optInt("status")==2){
                                new CircleDialog.Builder(AccountListActivity.this)
                                        .setCanceledOnTouchOutside(false)
                                        .setCancelable(false)
                                        .setText("您还没有设置支付密码?")
                                        .setNegative("取消",null)
                                        .setPositive("去设置", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(getApplicationContext(), ChangePayPwdActivity.class);
                                                startActivity(intent);
                                            }
                                        }).show();
                            }else if (jsonObject.optInt("status")==3){
                                new CircleDialog.Builder(AccountListActivity.this)
                                        .setCanceledOnTouchOutside(false)
                                        .setCancelable(false)
                                        .setText("提现需要先实名认证")
                                        .setNegative("取消",null)
                                        .setPositive("去设置", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(getApplicationContext(), RealNameCertificationActivity.class);
                                                startActivity(intent);
                                            }
                                        }).show();
                            }else {
                                // Any status other than 1, 2 or 3 shows the server's info text and
                                // leaves the screen open.
                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed request only closes the progress dialog, so the user stays on
                        // the list and can tap again.
                        progressDialog.dismiss();
                    }
                });
            }

            @Override
            public void onCancelPay() {
                mDialogWidget.dismiss();
                mDialogWidget = null;
            }
        }).getView();
    }


    @Override
    protected void processLogic() {
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh and load-more both change p. Ending the refresh at once while a
                // load-more runs keeps the two requests from competing over the same page number.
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
                // This test assumes pages of 10 rows. With p = 1 and 10 rows, 10 < 10 is false and
                // page 2 is requested. With 7 rows, 7 < 10 holds and load-more ends. At p = 2 with
                // 20 rows the test fails again and page 3 follows.
                if (mCurrentCounter < p * 10) {
                    adapter.loadMoreEnd();
                } else {
                    p = p + 1;
                    presenter.lists(p);
                }

            }
        }, rv);

        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
                // autoRefresh triggers the handler's onRefreshBegin, which resets p to 1 and loads
                // the first page. It is posted to run after 100 ms.
                ptr.autoRefresh(true);
            }
        },100);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getDecorViewDialog runs before mDialogWidget is assigned. Its listeners read the
                // field only after the user confirms or cancels, and by then it has been set.
                mDialogWidget = new DialogWidget(AccountListActivity.this, getDecorViewDialog(position));
                mDialogWidget.show();
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new CircleDialog.Builder(AccountListActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText("确定要删除该账户信息吗?")
                        .setNegative("取消",null)
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                progressDialog.show();
                                HttpParams httpParams = new HttpParams();
                                httpParams.put("token",AccountUtils.getUserToken(AccountListActivity.this));
                                // position is the row's index at the long press, and it picks
                                // which account id is deleted.
                                httpParams.put("id",lists.get(position).getId());
                                OkGoRequest.post("https://app.service.example/Api/Payment/del_account", AccountListActivity.this, httpParams, new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        progressDialog.dismiss();
                                        try {
                                            JSONObject jsonObject = new JSONObject(s);
                                            // Status 1 removes the row locally and redraws the
                                            // list. Status 2 shows nothing, and any other status
                                            // shows the server's info text.
                                            if (jsonObject.optInt("status")==1){
                                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                                lists.remove(position);
                                                adapter.notifyDataSetChanged();
                                            }else if (jsonObject.optInt("status")!=2){
                                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        // On a network error the progress dialog closes and the
                                        // row stays in the list.
                                        progressDialog.dismiss();
                                    }
                                });
                            }
                        })
                        .show();

                // Returning true consumes the long click.
                return true;
            }
        });
    }

    @Override
    public void showData(List<AccountListBean> data) {
        if (ptr != null) {
            // Every result first ends the pull-to-refresh spinner, even when the page is empty.
            ptr.refreshComplete();
        }
        // A null or empty page ends load-more and shows the empty view, but the rows already shown
        // are left in place.
        if (null == lists || data == null || data.size() == 0) {
            adapter.loadMoreEnd();
            adapter.setEmptyView(R.layout.empty_layout);
            return;
        }
        // On page 1 the old rows are cleared so that a refresh replaces the list; later pages are
        // appended.
        if (p==1){
            lists.clear();
        }
        lists.addAll(data);
        adapter.setNewData(lists);
        // This counts all rows held, not only this page's, which matches the cumulative p * 10
        // test in the load-more listener.
        mCurrentCounter =  adapter.getData().size();
        adapter.loadMoreComplete();
    }




    @Override
    public void onEmpty() {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        if (lists==null||adapter==null){
            return;
        }
        // An empty first page clears the rows and shows the empty view. An empty later page only
        // ends load-more and keeps the rows already loaded.
        if (p==1) {
            lists.clear();
            adapter.setNewData(lists);
            adapter.setEmptyView(R.layout.empty_layout);
        }else {
            if (this.lists!=null&&adapter!=null){
                if (p>1){
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onNetError() {
        // Page 1 is emptied as in onEmpty; a failed later page is stepped back and asked again.
        if (ptr != null) {
            ptr.refreshComplete();
        }
        if (lists==null||adapter==null){
            return;
        }
        if (p==1) {
            lists.clear();
            adapter.setNewData(lists);
            adapter.setEmptyView(R.layout.empty_layout);
        }else {
            if (this.lists!=null&&adapter!=null){
                if (p>1){
                    // The decrement pairs with the p + 1 in the load-more listener, so after
                    // loadMoreFail a retry lands on the failed page number instead of skipping
                    // past it.
                    p--;
                    adapter.loadMoreFail();
                }
            }
        }
    }
}
