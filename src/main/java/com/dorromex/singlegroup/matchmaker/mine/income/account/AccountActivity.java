package com.dorromex.singlegroup.matchmaker.mine.income.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.matchmaker.mine.income.account.accountlist.AccountListActivity;
import com.dorromex.singlegroup.util.currency.ToastUtils;

/**
 * 提现: the amount to withdraw, then the account to pay it to. AccountListActivity asks for the
 * pay password, makes the withdrawal and answers 100, which closes this screen too.
 */
public class AccountActivity extends BaseActivity {

    @BindView(R.id.edt_money)
    EditText edtMoney;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        setActivityTitleName("提现");
    }

    @Override
    protected void processLogic() {
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        String money = edtMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showShortToast("请输入提现金额");
        } else {
            Intent intent = new Intent(this, AccountListActivity.class);
            intent.putExtra("apply_money", money);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 100) {
            finish();
        }
    }
}
