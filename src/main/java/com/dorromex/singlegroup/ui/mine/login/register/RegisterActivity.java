/*
 * Runs a two-step phone sign-up screen. The first step collects phone, nickname, password and sex,
 * and the second step shows the verification-code row. The register button then sends all of
 * these, plus the wxuid intent extra, to the presenter. The activity acts as the contract's View,
 * so the presenter's callbacks reach it through startTime, back, back1 and the loading methods.
 * The countdown helper is built in processLogic and cancelled in onDestroy, so startTime does
 * nothing until processLogic has run.
 */
package com.dorromex.singlegroup.ui.mine.login.register;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.ui.main.MainActivity;
import com.dorromex.singlegroup.util.TimeCountUtil;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.dorromex.singlegroup.widget.WebViewActivity;

public class RegisterActivity extends BaseActivity implements RegisterContract.View{
    @BindView(R.id.btnLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.btn_get_phone_code)
    Button btnGetPhoneCode;
    @BindView(R.id.edt_phone_code)
    EditText edtPhoneCode;
    @BindView(R.id.cb_pwd_status)
    CheckBox cbPwdStatus;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.activity_register)
    LinearLayout activityRegister;
    @BindView(R.id.layout_phone)
    LinearLayout layoutPhone;
    @BindView(R.id.edit_requestcode)
    EditText edit_requestcode;
    @BindView(R.id.btn_regist)
    Button btn_regist;
    @BindView(R.id.btn_regist_next)
    Button btn_regist_next;
    @BindView(R.id.image_account_del)
    ImageView image_account_del;
    @BindView(R.id.rb_0)
    RadioButton rb_0;
    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rgtext) LinearLayout rgtext;
    @BindView(R.id.mobilelinr) LinearLayout mobilelinr;
    @BindView(R.id.ncliner) LinearLayout ncliner;
    @BindView(R.id.yzmliner) LinearLayout yzmliner;
    @BindView(R.id.textView) TextView textView;
    @BindView(R.id.selecttv1) TextView selecttv1;
    @BindView(R.id.passline) LinearLayout passline;
    @BindView(R.id.passline1) View passline1;
    @BindView(R.id.tv_agreement) TextView tv_agreement;
    @BindView(R.id.rg)
    RadioGroup rg;

    RegisterContract.Presenter presenter;
    TimeCountUtil timeCountUtil;
  /**
   * Read from the launching intent in loadViewLayout and null when that extra is absent. It is
   * forwarded to register and passed as the first login argument in back().
   */
  public   String wxuid;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        wxuid = getIntent().getStringExtra("wxuid");
        tvTitle.setText("注册");

        cbPwdStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The checked state shows the password as plain text, and the unchecked state
                    // sets the class and variation together so the text is masked again.
                    editPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    editPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                // Changing the input type can move the caret, so this puts it back after the last
                // character.
                editPwd.setSelection(editPwd.getText().length());
            }
        });
    }

    @Override
    protected void processLogic() {
        presenter = new RegisterPresenter(ctx);
        presenter.attachView(this);
        // The helper gets a 60000 ms total, a 1000 ms step and the code button. startTime is the
        // only place here that starts it.
        timeCountUtil=new TimeCountUtil(this, 60000L, 1000L, btnGetPhoneCode);
    }

    @Override
    protected void onDestroy() {
        if (timeCountUtil != null) {
            // Cancelled before super.onDestroy so the helper no longer ticks against the button of
            // a destroyed screen.
            timeCountUtil.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btnLeft, R.id.btn_get_phone_code, R.id.btn_regist,R.id.image_account_del,R.id.tv_agreement,R.id.btn_regist_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLeft:
                finish();
                break;
            case R.id.btn_get_phone_code:
                // The phone text goes to the presenter unchecked, so an empty field is not
                // rejected here.
                presenter.getCode(edtPhone.getText().toString());
                break;
            //注册
            case R.id.btn_regist:

                // Checks run in order (phone, then nickname, then password), and only the first
                // empty field is reported. The verification code is not checked here.
                if (TextUtils.isEmpty(edtPhone.getText().toString())){
                    ToastUtils.showShortToast("手机号为空");
                    return;
                }else if (TextUtils.isEmpty(edit_requestcode.getText().toString())){
                    ToastUtils.showShortToast("昵称为空");
                    return;
                }else if (TextUtils.isEmpty(editPwd.getText().toString())){
                    ToastUtils.showShortToast("密码为空");
                    return;
                }
                int sex;
                // rb_0 maps to 1 and anything else to 2, so with neither button checked the value
                // is 2. The next-step branch normally ensures one is checked.
                if (rb_0.isChecked()){
                    sex=1;
                }else {
                    sex=2;
                }

                // Argument order follows the contract: phone, password, code, nickname taken from
                // edit_requestcode, sex, wxuid.
                presenter.register(edtPhone.getText().toString(),editPwd.getText().toString(),edtPhoneCode.getText().toString(),
                            edit_requestcode.getText().toString(),sex,wxuid);
                break;
            case R.id.image_account_del:
                edtPhone.setText("");
                break;
            case R.id.btn_regist_next:
                if (TextUtils.isEmpty(edtPhone.getText().toString())){
                    ToastUtils.showShortToast("手机号为空");
                    return;
                }else if (TextUtils.isEmpty(edit_requestcode.getText().toString())){
                    ToastUtils.showShortToast("昵称为空");
                    return;
                }else if (TextUtils.isEmpty(editPwd.getText().toString())){
                    ToastUtils.showShortToast("密码为空");
                    return;
                }else if (!rb_0.isChecked() && !rb_1.isChecked()){
                    ToastUtils.showShortToast("请选择性别");
                    return;
                }

                // Moves to step two by hiding the sex, password, nickname and phone rows and
                // showing only the code row and the register button.
                btn_regist_next.setVisibility(View.GONE);
                btn_regist.setVisibility(View.VISIBLE);
                rg.setVisibility(View.GONE);
                rgtext.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                selecttv1.setVisibility(View.GONE);
                passline.setVisibility(View.GONE);
                passline1.setVisibility(View.GONE);
                ncliner.setVisibility(View.GONE);
                mobilelinr.setVisibility(View.GONE);
                yzmliner.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_agreement:
                Intent intent=new Intent(RegisterActivity.this, WebViewActivity.class);
                intent.putExtra("url","http://app.example/Home/Index/agreement");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void startTime() {
        // Returns quietly if processLogic has not created the helper yet.
        if (timeCountUtil==null){
            return;
        }
        timeCountUtil.start();
    }

    @Override
    public void back() {
        // Logs in with wxuid as the phone argument, a fixed second argument and empty code and id.
        presenter.login(wxuid,"111111","","");
    }

    @Override
    public void back1() {
        // Opens the main screen with the greet flag set, then finishes so back navigation does not
        // return to sign-up.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("greet", true);
        startActivity(intent);
        finish();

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
    public void onNetError() {

    }

    @Override
    public void onEmpty() {

    }
}
