/*
 * Shows three customer-service contacts. processLogic posts the stored token to the userInfo
 * endpoint. On success it copies the phone, WeChat and QQ fields of the returned user info into
 * three text views. Nothing else is loaded or written.
 */
package com.dorromex.singlegroup.ui.mine.mysetting;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.mine.MineUserInfoBean;
import com.dorromex.singlegroup.util.AccountUtils;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 关于我们: the customer service phone, WeChat and QQ that userInfo carries.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_customer_wei)
    TextView tvCustomerWei;
    @BindView(R.id.tv_customer_qq)
    TextView tvCustomerQq;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        setActivityTitleName("关于我们");
    }

    @Override
    protected void processLogic() {
        HttpParams params = new HttpParams();
        // PreferencesUtils returns null for a missing key, so this token is null when no user was
        // ever saved.
        params.put("token", AccountUtils.getUserToken(this));
        OkGoRequest.post("https://api.example/User/User/userInfo", this, params, new JsonCallback<LazyResponse<MineUserInfoBean>>(this, true) {
            @Override
            public void onSuccess(LazyResponse<MineUserInfoBean> data, Call call, Response response) {
                // JsonCallback's own success handling runs first, and only then are the views
                // filled from the data field.
                super.onSuccess(data, call, response);
                tvCustomerPhone.setText(data.getData().getCustomer_phone());
                tvCustomerWei.setText(data.getData().getCustomer_wei());
                tvCustomerQq.setText(data.getData().getCustomer_qq());
            }
        });
    }
}
