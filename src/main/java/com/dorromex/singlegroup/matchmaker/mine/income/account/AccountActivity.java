/*
 * Request codes double as flags: 100 for the withdrawal, and 101 or 102 for the two text fields.
 * onActivityResult acts only on result code 100. On request 100 it closes the screen; otherwise it
 * writes the returned text into the field that the code names.
 */
package com.dorromex.singlegroup.matchmaker.mine.income.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.matchmaker.mine.income.account.accountlist.AccountListActivity;
import com.dorromex.singlegroup.matchmaker.mine.income.account.editnickname.EditNickNameActivity;
import com.dorromex.singlegroup.util.currency.ToastUtils;

/**
 * 提现: the amount to withdraw, then the account to pay it to. AccountListActivity asks for the
 * pay password, makes the withdrawal and answers 100, which closes this screen too. The real name
 * and the ID card are filled in through EditNickNameActivity (flags 101 and 102), which answers 100
 * with the text.
 */
public class AccountActivity extends BaseActivity {

    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        setActivityTitleName("提现");
    }

    @Override
    protected void processLogic() {
    }

    @OnClick({R.id.tv_real_name, R.id.tv_id_card})
    public void onEditClicked(View view) {
        // Any other clicked view, in practice tv_id_card, gets 102.
        int flag = view.getId() == R.id.tv_real_name ? 101 : 102;
        Intent intent = new Intent(this, EditNickNameActivity.class);
        intent.putExtra("flag", flag);
        // Sends the field's current text so the editor opens prefilled.
        intent.putExtra("nick_name", ((TextView) view).getText().toString());
        // The flag doubles as the request code, so onActivityResult can tell which field to
        // update.
        startActivityForResult(intent, flag);
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        // Trimmed, so spaces alone count as empty. No numeric check is made here, so for example
        // "abc" passes on to AccountListActivity.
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
        // RESULT_CANCELED (0) from a back press, or any code other than 100, leaves the screen
        // unchanged. This also keeps data, which is null on cancel, from being read.
        if (resultCode != 100) {
            return;
        }
        if (requestCode == 100) {
            finish();
        } else {
            (requestCode == 101 ? tvRealName : tvIdCard).setText(data.getStringExtra("nick_name"));
        }
    }
}
