/*
 * Validates the real name and ID number, then posts them with the user token from the click
 * handler, without a presenter. The server's info text is shown after every reply, and the screen
 * closes only on status 1.
 */
package com.dorromex.singlegroup.ui.mine.mycertification;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 实名认证: the real name and ID card number, sent for review.
 */
public class RealNameCertificationActivity extends BaseActivity {

    @BindView(R.id.edt_real_name)
    EditText edtRealName;
    @BindView(R.id.edt_card)
    EditText edtCard;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_real_name_certification);
        ButterKnife.bind(this);
        setActivityTitleName("实名认证");
    }

    /**
     * There is nothing to load up front; all the work happens on the commit tap.
     */
    @Override
    protected void processLogic() {
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        // Values are trimmed, so input made only of spaces counts as empty.
        String name = edtRealName.getText().toString().trim();
        String card = edtCard.getText().toString().trim();
        // The name is checked before the ID number, so at most one toast appears per tap.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(card)) {
            ToastUtils.showShortToast("请输入身份证号");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken(this));
        params.put("user_real_name", name);
        params.put("user_card", card);
        OkGoRequest.post("http://api.example/User/User/realNameAuthentication", this, params, new JsonCallback<LazyResponse<Void>>(this, true) {
            @Override
            public void onSuccess(LazyResponse<Void> bean, Call call, Response response) {
                super.onSuccess(bean, call, response);
                ToastUtils.showShortToast(bean.getInfo());
                // Any other status leaves the screen open with the fields intact, so the user can
                // correct the input and retry.
                if (bean.getStatus() == 1) {
                    finish();
                }
            }
        });
    }
}
