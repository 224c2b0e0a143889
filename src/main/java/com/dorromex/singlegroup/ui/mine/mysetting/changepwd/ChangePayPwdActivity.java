/*
 * Screen for resetting the payment password with an SMS code sent to the logged-in user's stored
 * phone rather than a typed number. Clicks go to ChangePayPwdPresenter. Its callbacks start the
 * resend timer once a code is sent, toggle the inherited progress dialog, and close this screen
 * through onFinish when the reset succeeds. The timer is built in processLogic and cancelled in
 * onDestroy.
 */
package com.dorromex.singlegroup.ui.mine.mysetting.changepwd;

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
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.TimeCountUtil;
import com.dorromex.singlegroup.util.currency.Utils;

/**
 * 修改支付密码
 */
public class ChangePayPwdActivity extends BaseActivity implements ChangePayPwdContract.View {

    ChangePayPwdPresenter presenter;
    @BindView(R.id.edt_phone_code)
    EditText editPhoneCode;
    @BindView(R.id.btn_get_phone_code)
    Button btnGetPhoneCode;
    @BindView(R.id.edt_set_pwd)
    EditText editSetPayPwd;
    @BindView(R.id.edt_set_repwd)
    EditText edtSetRepwd;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    TimeCountUtil timeCountUtil;
    @BindView(R.id.btnLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_change_paypwd);
        ButterKnife.bind(this);
        presenter = new ChangePayPwdPresenter(this);
        presenter.attachView(this);
        tvTitle.setText("\u4FEE\u6539\u652F\u4ED8\u5BC6\u7801");
    }

    @Override
    protected void processLogic() {
        // Tied to the code button with 60000 and 1000. startTime starts it, and returns early
        // while it is still null.
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, btnGetPhoneCode);
    }

    @Override
    protected void onDestroy() {
        if (timeCountUtil != null) {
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
                // Order matches setPaypwd: code, new password, repeated password. The repeat field
                // is not trimmed; the other two are.
                presenter.setPaypwd(editPhoneCode.getText().toString().trim(),editSetPayPwd.getText().toString().trim(),edtSetRepwd.getText().toString());
                break;
            case R.id.btn_get_phone_code:
                // The phone comes from the saved account via AccountUtils, so this screen has no
                // phone field.
                presenter.getCode(AccountUtils.getUser(Utils.getContext()).getUser_phone());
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
    public void onFinish() {
        // Only closes this screen. Unlike the phone and login-password flows, no token is touched
        // and login is not opened.
        finish();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }
}
