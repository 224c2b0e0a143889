/*
 * Screen for resetting a forgotten password. It trims the phone, SMS code and new password from
 * the form and hands them to FindPwdPresenter. The presenter calls back into this activity to
 * start the resend countdown or to close the screen. A checkbox switches the password field
 * between masked and visible text, and a delete icon clears the phone field.
 */
package com.dorromex.singlegroup.ui.mine.login.findpwd;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.util.TimeCountUtil;

public class FindPwdActivity extends BaseActivity implements FindPwdContract.View {
    @BindView(R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_phone_code)
    EditText edtPhoneCode;
    @BindView(R.id.btn_get_phone_code)
    Button btnGetPhoneCode;
    @BindView(R.id.edit_reset_pwd)
    EditText editPwd;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.cb_pwd_status)
    CheckBox cbPwdStatus;
    @BindView(R.id.image_account_del)
    ImageView image_account_del;

    FindPwdPresenter findPwdPresenter;
    /**
     * Countdown of 60000 ms that ticks every 1000 ms, which gives 60 one-second ticks, and is tied
     * to the get-code button. The presenter starts it only after the server confirms that the code
     * was sent.
     */
    TimeCountUtil timeCountUtil;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_find_pwd);
        ButterKnife.bind(this);

        tvTitle.setText("忘记密码");
        cbPwdStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示密码
                    editPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    //隐藏密码
                    editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor back at the end of the current text after the input type
                // changes.
                editPwd.setSelection(editPwd.getText().length());
            }
        });
    }

    @Override
    protected void processLogic() {
        findPwdPresenter = new FindPwdPresenter(this);
        findPwdPresenter.attachView(this);
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, btnGetPhoneCode);
    }

    @OnClick({R.id.btnLeft, R.id.btnEdit, R.id.btn_get_phone_code, R.id.btn_commit,R.id.image_account_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLeft:
                finish();
                break;
            case R.id.image_account_del:
                edtPhone.setText("");
                break;
            case R.id.btn_get_phone_code:
                // Input is trimmed, so a phone field holding only spaces counts as empty in the
                // presenter and no request is sent.
                findPwdPresenter.getCode(edtPhone.getText().toString().trim());
                break;
            case R.id.btn_commit:
                // The single password field fills both the password and the repeat-password
                // arguments, so the two always match.
                findPwdPresenter.findPwd(edtPhone.getText().toString().trim(), edtPhoneCode.getText().toString().trim(), editPwd.getText().toString().trim(), editPwd.getText().toString().trim());
                break;
        }
    }

    /**
     * Empty-state and network-error callbacks do nothing on this screen, so failures show only
     * whatever the request layer shows.
     */
    @Override
    public void onEmpty() {
    }

    @Override
    public void onNetError() {
    }

    @Override
    public void startTime() {
        // Skips the start if a code reply arrives before processLogic has created the countdown.
        if (timeCountUtil == null) {
            return;
        }
        timeCountUtil.start();
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so it stops ticking against the button once the screen is
        // destroyed.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // progressDialog is inherited from BaseActivity.
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }
}
