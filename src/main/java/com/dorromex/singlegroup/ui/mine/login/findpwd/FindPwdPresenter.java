/*
 * Checks the reset form and the phone, then posts them to the reset and send-code endpoints and
 * reports back to the attached view. A successful code send starts the countdown, and a successful
 * reset closes the screen. Any reply whose status is not 1 is shown as a toast of its info text.
 * Request errors get no handling beyond JsonCallback's own, and the callbacks use the view field,
 * so attachView must run before either request completes.
 */
package com.dorromex.singlegroup.ui.mine.login.findpwd;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class FindPwdPresenter implements FindPwdContract.Presenter {
    FindPwdContract.View view;
    Context context;

    public FindPwdPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull FindPwdContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * Checks run in the order phone, code, password and stop at the first empty field with its own
     * toast. The repeat password is not checked and is sent as given.
     */
    @Override
    public void findPwd(String phone, String code, String user_password, String user_repassword) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("手机号不能为空");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("验证码不能为空");
        } else if (TextUtils.isEmpty(user_password)) {
            ToastUtils.showShortToast("密码不能为空");
        } else {
            HttpParams httpParams = new HttpParams();
            httpParams.put("user_phone", phone);
            httpParams.put("verification_code", code);
            httpParams.put("user_password", user_password);
            httpParams.put("user_repassword", user_repassword);
            httpParams.put("type", 3);
            OkGoRequest.post("https://api.example/User/Public/post_reset_password", context, httpParams, new JsonCallback<LazyResponse<Void>>(context, true) {
                @Override
                public void onSuccess(LazyResponse<Void> bean, Call call, Response response) {
                    super.onSuccess(bean, call, response);
                    // On status 1 the screen is closed and then the server's message is toasted.
                    // Any other status only toasts the message and leaves the form as it was
                    // filled.
                    if (bean.getStatus() == 1) {
                        view.back();
                        ToastUtils.showShortToast(bean.getInfo());
                    } else {
                        ToastUtils.showShortToast(bean.getInfo());
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                }
            });
        }
    }

    @Override
    public void getCode(String phone) {
        // An empty phone stops here, so no request is sent and the countdown is not started.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("手机号不能为空");
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_phone", phone);
        OkGoRequest.post("http://api.example/User/Public/post_sent_message_forgot_password", context, httpParams, new JsonCallback<LazyResponse<Void>>(context, true) {
            @Override
            public void onSuccess(LazyResponse<Void> bean, Call call, Response response) {
                super.onSuccess(bean, call, response);
                // The countdown starts only on status 1, so a rejected request leaves it idle.
                if (bean.getStatus() == 1) {
                    ToastUtils.showShortToast("验证码发送成功");
                    view.startTime();
                } else {
                    ToastUtils.showShortToast(bean.getInfo());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }
}
