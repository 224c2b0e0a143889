/*
 * Collects a new payout account and submits it after SMS verification. The screen offers three
 * account kinds, and the selected one is kept in type (1, 2 or 3). Choosing a kind updates the
 * radio images and the account field's label, hint and input type, and it clears the field. "Get
 * code" requests an SMS for the user's stored phone; on success it starts a one-second countdown
 * that runs on the code button's message queue and blocks resending while it runs. "Next" checks
 * that the code and account are filled in, posts them with the token, the entered name and type,
 * then finishes with result code 100.
 */
package com.dorromex.singlegroup.matchmaker.mine.income.account.addaccount;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.TimeUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class AddAccountActivity extends BaseActivity {

    @BindView(R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.img_alipay)
    ImageView imgAlipay;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.img_back)
    ImageView imgBack;

    /**
     * Countdown seconds remaining; the runnable resets this to 60 when the countdown finishes, so
     * each run lasts 59 visible ticks.
     */
    long seconds = 60;
    /**
     * Account kind sent to the server; it starts at 1 to match the first option, which is drawn as
     * selected in loadViewLayout.
     */
    int type = 1;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_add_account);
        ButterKnife.bind(this);
        tvTitle.setText("添加账户");
        // The initial radio state must agree with type = 1; if either one changes alone, the
        // screen shows one kind and submits another.
        imgAlipay.setBackgroundResource(R.drawable.radiobtn_s);
        imgWechat.setBackgroundResource(R.drawable.radiobtn_n);
        imgBack.setBackgroundResource(R.drawable.radiobtn_n);
        String phone = AccountUtils.getUser(this).getUser_phone();
        // Masking runs only for an 11-character phone: the first 3 and last 4 characters are kept,
        // so 12345678901 becomes 123****8901. Any other length leaves the hint text unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            String temp = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            tvPhone.setText("手机验证码将发送到" + temp + "手机上,请注意查收");
        }
    }

    @Override
    protected void processLogic() {

    }


    @OnClick({R.id.btnLeft, R.id.tv_get_code, R.id.ll_alipay, R.id.ll_wechat, R.id.ll_bank, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLeft:
                finish();
                break;
            // Each option sets type together with all three radio images, because the images carry
            // no other selection state.
            case R.id.ll_alipay:
                type = 1;
                imgBack.setBackgroundResource(R.drawable.radiobtn_n);
                imgAlipay.setBackgroundResource(R.drawable.radiobtn_s);
                imgWechat.setBackgroundResource(R.drawable.radiobtn_n);

                tvAccount.setText("比特币账号");
                edtAccount.setHint("请输入比特币账号");
                edtAccount.setInputType(InputType.TYPE_CLASS_TEXT);
                // The field is cleared on every switch, so a value typed for one kind is never
                // submitted under another.
                edtAccount.setText("");
                break;
            case R.id.ll_wechat:
                type = 2;
                imgBack.setBackgroundResource(R.drawable.radiobtn_n);
                imgAlipay.setBackgroundResource(R.drawable.radiobtn_n);
                imgWechat.setBackgroundResource(R.drawable.radiobtn_s);
                tvAccount.setText("莱特币账号");
                edtAccount.setHint("请输入莱特币账号");
                edtAccount.setInputType(InputType.TYPE_CLASS_TEXT);
                edtAccount.setText("");
                break;
            case R.id.ll_bank:
                type = 3;
                imgBack.setBackgroundResource(R.drawable.radiobtn_s);
                imgAlipay.setBackgroundResource(R.drawable.radiobtn_n);
                imgWechat.setBackgroundResource(R.drawable.radiobtn_n);
                tvAccount.setText("以太坊账号");
                edtAccount.setHint("请输入以太坊账号");
                // Only the third kind restricts the keyboard to digits; the first two accept free
                // text.
                edtAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
                edtAccount.setText("");
                break;
            case R.id.tv_get_code:
                // While the countdown runs, the button label contains the seconds character, and
                // the code takes that as a sign that a code was just sent. A tap during the
                // countdown shows a warning instead of calling sendCode.
                if (tvGetCode.getText().toString().contains("秒")) {
                    ToastUtils.showShortToastSafe("请不要频繁发送验证码");
                } else {
                    sendCode();
                }

                break;
            case R.id.tv_next:
                // The code is checked before the account, so only the first missing field is
                // reported. The name field is not checked and may be sent empty.
                if (TextUtils.isEmpty(edtCode.getText().toString())) {
                    ToastUtils.showLongToastSafe("请输入验证码");
                } else if (TextUtils.isEmpty(edtAccount.getText().toString())) {
                    ToastUtils.showLongToastSafe("请输入账号");
                } else {
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("token", AccountUtils.getUserToken(this), new boolean[0]);
                    httpParams.put("phone_code", edtCode.getText().toString(), new boolean[0]);
                    httpParams.put("user_real_name", edtName.getText().toString(), new boolean[0]);
                    // Whichever kind is selected, the account text always travels under the same
                    // parameter key, and type tells the kinds apart.
                    httpParams.put("alipay_number", edtAccount.getText().toString(), new boolean[0]);
                    httpParams.put("type", type, new boolean[0]);

                    OkGoRequest.post("https://app.backend.example/Api/Payment/add_account", getApplicationContext(), httpParams, new JsonCallback<LazyResponse<Void>>(this, true) {
                        @Override
                        public void onSuccess(LazyResponse<Void> voidLazyResponse, Call call, Response response) {
                            super.onSuccess(voidLazyResponse, call, response);
                            ToastUtils.showLongToastSafe("添加账户成功");
                            Intent intent = new Intent();
                            intent.putExtra("data", 100);
                            // Result code 100 with extra "data" = 100 tells the calling screen
                            // that an account was added.
                            setResult(100, intent);
                            finish();
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                        }
                    });
                }
                break;
        }

    }


    /**
     * Requests an SMS code for the phone stored on the current user. The countdown starts only
     * after the server confirms success, so a failed request leaves the button usable.
     */
    public void sendCode() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_phone", AccountUtils.getUser(this).getUser_phone(), new boolean[0]);
        // The request always sends type 2 as a fixed value, whatever account kind is selected.
        httpParams.put("type", 2, new boolean[0]);

        OkGoRequest.post("https://app.backend.example/User/Public/post_sent_message_forgot_password", getApplicationContext(), httpParams, new JsonCallback<LazyResponse<Void>>(this, true) {
            @Override
            public void onSuccess(LazyResponse<Void> voidLazyResponse, Call call, Response response) {
                super.onSuccess(voidLazyResponse, call, response);
                ToastUtils.showShortToastSafe("验证码已发送");
                // Posting through tvGetCode puts the countdown on that view's queue, which is why
                // onDestroy removes callbacks from the same view.
                tvGetCode.post(runnable);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds views again after the base class creates the screen; loadViewLayout has already
        // bound once.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops the countdown from re-posting itself after the
        // screen is gone.
        if (tvGetCode != null) {
            tvGetCode.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The counter goes down before the null check, so a tick that finds no view still uses
            // up a second.
            seconds--;
            if (tvGetCode == null) return;
            // When the count reaches 0, the label and counter are restored and the runnable is not
            // posted again. Otherwise it shows the formatted remaining time and schedules itself
            // one second later.
            if (seconds == 0) {
                tvGetCode.removeCallbacks(runnable);
                tvGetCode.setText("发送验证码");
                seconds = 60;
            } else {
                tvGetCode.setText(TimeUtils.getDaoJiShi(seconds));
                tvGetCode.postDelayed(this, 1000);
            }
        }
    };

}
