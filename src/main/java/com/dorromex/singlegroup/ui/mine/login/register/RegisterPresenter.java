/*
 * Drives sign-up and sign-in. getCode requests an SMS code, and register submits the new account.
 * login signs in with the app server, caches the account, then signs in to the IM service with
 * credentials read from that cache. A phone sign-up chains from register into login, while a
 * sign-up carrying a wxuid returns to the view instead. Callbacks call mView directly, so the view
 * must stay attached until replies arrive. Results reach the user as toasts, mostly the server's
 * info text.
 */
package com.dorromex.singlegroup.ui.mine.login.register;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.Constants;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterPresenter implements RegisterContract.Presenter {
    RegisterContract.View mView;
    Context context;

    public RegisterPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull RegisterContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void getCode(String phone) {
        // A blank or null phone stops here with a toast, and no request is made.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("手机号不能为空");
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_phone", phone);
        httpParams.put("type", 1);
        OkGoRequest.post("http://api.example/User/Public/post_sent_message_forgot_password", context, httpParams, new JsonCallback<LazyResponse<Void>>(context, true) {
            @Override
            public void onSuccess(LazyResponse<Void> bean, Call call, Response response) {
                super.onSuccess(bean, call, response);
                // Status 1 means the code was sent: the view starts its countdown. Any other
                // status shows the server's info text.
                if (bean.getStatus() == 1) {
                    ToastUtils.showShortToast("验证码发送成功");
                    mView.startTime();
                } else {
                    ToastUtils.showShortToast(bean.getInfo());
                }
            }
        });
    }

    @Override
    public void register(final String phone, final String password, String code, String nickname, int sex, final String wxuid) {
        // Only the code is checked here; the phone, password and nickname are sent as given.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("验证码不能为空");
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_phone", phone);
        httpParams.put("user_password", password);
        httpParams.put("verification_code", code);
        httpParams.put("user_nick_name", nickname);
        httpParams.put("user_sex", sex);
        // wxuid is sent only when it is present. The same test later picks what happens after
        // success.
        if (!TextUtils.isEmpty(wxuid)) {
            httpParams.put("wxuid", wxuid);
        }
        // Loading is shown before the request. Both onSuccess and onError hide it, so the dialog
        // closes on either outcome.
        mView.showLoading();
        OkGoRequest.post("http://api.example/User/Public/post_register", context, httpParams, new JsonCallback<LazyResponse<Void>>() {
            @Override
            public void onSuccess(LazyResponse<Void> bean, Call call, Response response) {
                super.onSuccess(bean, call, response);
                mView.hideLoading();
                // The server's info text is shown whatever the status.
                ToastUtils.showShortToast(bean.getInfo());
                if (bean.getStatus() != 1) {
                    return;
                }
                // Without a wxuid, the new account logs in at once with the same phone and
                // password. With a wxuid, the view is told to go back.
                if (TextUtils.isEmpty(wxuid)) {
                    login(phone, password, "", "");
                } else {
                    mView.back();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void login(String phone, String pwd, String code, String id) {
        HttpParams httpParams = new HttpParams();
        // Identifiers longer than 20 characters are WeChat user ids, not phone numbers
        if (phone.length() > 20) {
            // Only the identifier is sent in this branch, and pwd is ignored. For example, a
            // 28-character identifier is sent as wxuid, while an 11-digit phone is sent as
            // user_phone with the password.
            httpParams.put("wxuid", phone);
        } else {
            httpParams.put("user_phone", phone);
            httpParams.put("user_password", pwd);
        }
        OkGoRequest.post("https://api.example/index.php/User/Public/post_login", context, httpParams, new JsonCallback<LazyResponse<LoginBean>>(context, true) {
            @Override
            public void onSuccess(LazyResponse<LoginBean> bean, Call call, Response response) {
                super.onSuccess(bean, call, response);
                LoginBean loginBean = bean.getData();
                // A non-1 status or missing data aborts with the server's info text, and nothing
                // is cached.
                if (bean.getStatus() != 1 || loginBean == null) {
                    ToastUtils.showShortToast(bean.getInfo());
                    return;
                }
                // The account is cached first because the IM name and password on the next lines
                // are read back from that cache.
                AccountUtils.saveUserCache(context, loginBean);
                YWLoginParam loginParam = YWLoginParam.createLoginParam(AccountUtils.getUser_BaichuanName(context), AccountUtils.getUser_BaichuanPass(context));
                // IM login runs only after the server login succeeded. On success it calls back1;
                // on failure it toasts the message with the numeric code appended.
                YWAPI.getIMKitInstance(AccountUtils.getUser_BaichuanName(context), Constants.APPKEY).getLoginService().login(loginParam, new IWxCallback() {
                    @Override
                    public void onSuccess(Object... objects) {
                        mView.back1();
                    }

                    @Override
                    public void onError(int i, String s) {
                        ToastUtils.showShortToast(s + "错误码：" + i);
                    }

                    @Override
                    public void onProgress(int i) {
                    }
                });
            }
        });
    }
}
