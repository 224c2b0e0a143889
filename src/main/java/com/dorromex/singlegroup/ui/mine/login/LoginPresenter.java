/*
 * Checks a login identifier and password, posts them to the login endpoint, and on a good reply
 * caches the account, sets a JPush alias and logs into the Alibaba mobile IM kit before telling
 * the attached view to open the main screen. One login call serves two kinds of identifier: long
 * ones are sent alone as wxuid, and short ones are sent with the password and coordinates. If the
 * server rejects a long identifier or its request fails, the view is sent to registration instead.
 * The callbacks reach the view through mView when they fire, so attachView must come first.
 */
package com.dorromex.singlegroup.ui.mine.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.Constants;
import com.dorromex.singlegroup.util.currency.LogUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.utils.Log;

import okhttp3.Call;
import okhttp3.Response;

public class LoginPresenter implements LoginContract.Presenter {
    /**
     * Set by attachView and set to null by detachView. The network and IM callbacks read it when
     * the reply arrives, not when login is called.
     */
    LoginContract.View mView;
    Context context;

    public LoginPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull LoginContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * An empty phone or password stops here with a toast and sends no request. The password check
     * also runs for long identifiers, even though their request does not carry it.
     */
    @Override
    public void login(final String phone, String pwd, String user_lng, String user_lat) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToastSafe("请输入登录账号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShortToastSafe("请输入密码");
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Identifiers longer than 20 characters are WeChat user ids, not phone numbers
        if (phone.length() > 20) {
            httpParams.put("wxuid", phone);
        } else {
            httpParams.put("user_phone", phone);
            httpParams.put("user_password", pwd);
            httpParams.put("user_lng", user_lng);
            httpParams.put("user_lat", user_lat);
        }
        LogUtils.d("phone:" + phone + "--user_lng:" + user_lng + "user_lat:" + user_lat);
        OkGoRequest.post("https://api.example/index.php/User/Public/post_login", context, httpParams, new JsonCallback<LazyResponse<LoginBean>>(context, true) {
            @Override
            public void onSuccess(LazyResponse<LoginBean> bean, Call call, okhttp3.Response response) {
                Log.e("TAG3", response.toString());
                super.onSuccess(bean, call, response);
                LoginBean loginBean = bean.getData();
                // Login succeeds only when the status is 1 and data is present. Otherwise a long
                // identifier goes to registration and a short one shows the server's info text.
                if (bean.getStatus() == 1 && loginBean != null) {
                    if (!TextUtils.isEmpty(loginBean.getUser_id())) {
                        JPushInterface.setAlias(context, 1111, loginBean.getUser_id());
                    }
                    // The IM name and password below come from AccountUtils rather than loginBean,
                    // and they are read only after this save.
                    AccountUtils.saveUserCache(context, loginBean);
                    YWIMKit mIMKit = YWAPI.getIMKitInstance(AccountUtils.getUser_BaichuanName(context), Constants.APPKEY);
                    IYWLoginService loginService = mIMKit.getLoginService();
                    YWLoginParam loginParam = YWLoginParam.createLoginParam(AccountUtils.getUser_BaichuanName(context),AccountUtils.getUser_BaichuanPass(context));
                    // The view moves to the main screen only once the IM login also succeeds. An
                    // IM error only toasts and logs the message with its code, so the user stays
                    // on this screen.
                    loginService.login(loginParam, new IWxCallback() {
                        @Override
                        public void onSuccess(Object... objects) {
                            mView.toMain();
                        }

                        @Override
                        public void onError(int i, String s) {
                            ToastUtils.showShortToast(s + "错误码：" + i);
                            LogUtils.e(s + "错误码：" + i);
                        }

                        @Override
                        public void onProgress(int i) {
                            Log.i("login", "arg" + i);

                        }

                    });
                } else if (phone.length() > 20) {
                    mView.toRegister();
                } else {
                    ToastUtils.showShortToast(bean.getInfo());
                }
            }
            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                Log.e("TAG31", String.valueOf(response));
                Log.e("TAG32", e.toString());
                if (phone.length() > 20) {
                    mView.toRegister();
                }
            }
        });
    }
}
