/*
 * Screen for moving the account to a new phone number. It collects the new number, an SMS code and
 * the current password, and hands them to ChangePhonePresenter, which validates them and posts
 * them. The presenter answers through the contract's View methods: it starts the resend timer,
 * toggles the inherited progress dialog, and on success ends this screen and opens login in a
 * fresh task. The timer is created in processLogic, started only after the server accepts a code
 * request, and cancelled on destroy.
 */
package com.dorromex.singlegroup.ui.mine.mysetting.changephone;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginActivity;
import com.dorromex.singlegroup.util.TimeCountUtil;

public class ChangePhoneActivity extends BaseActivity implements ChangePhoneContract.View {
    ChangePhonePresenter presenter;
    @BindView(R.id.edit_new_userphone)
    EditText editNewUserphone;
    @BindView(R.id.btn_get_phone_code)
    Button btnGetPhoneCode;
    @BindView(R.id.edit_phone_code)
    EditText editPhoneCode;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Stays null until processLogic builds it, which is why startTime checks for null first.
     */
    TimeCountUtil timeCountUtil;
    @BindView(R.id.btnLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        presenter = new ChangePhonePresenter(this);
        presenter.attachView(this);
        tvTitle.setText("\u4FEE\u6539\u624B\u673A\u53F7");
    }

    @Override
    protected void processLogic() {
        // Bound to the get-code button with 60000 and 1000. Nothing starts it here; only a
        // successful code request does, through startTime.
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, btnGetPhoneCode);
    }

    @Override
    protected void onDestroy() {
        if (timeCountUtil != null) {
            // Cancelled before super.onDestroy so the helper holding this activity and its button
            // is stopped along with the screen.
            timeCountUtil.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btnLeft,R.id.btn_commit, R.id.btn_get_phone_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLeft:
                finish();
                break;
            case R.id.btn_commit:
                // Arguments follow the presenter's order: password, new phone, code. The first two
                // are trimmed and the code is passed as typed.
                presenter.setNewPhone(editPwd.getText().toString().trim(), editNewUserphone.getText().toString().trim(), editPhoneCode.getText().toString());
                break;
            case R.id.btn_get_phone_code:
                presenter.getCode(editNewUserphone.getText().toString().trim());
                break;

        }
    }

    @Override
    public void startTime() {
        if (timeCountUtil == null) {
            return;
        }
        timeCountUtil.start();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void onLogout() {
        finish();
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        // CLEAR_TASK combined with NEW_TASK empties the existing task, so login becomes its only
        // screen and Back cannot return to these pages.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }
}
