/*
 * Validates payment-password input and POSTs it, with the stored user's phone, to the reset path.
 * Separately, it requests an SMS code for a given phone. Both replies come through JsonCallback:
 * status 1 means success, and anything else toasts the server's info text. A successful reset
 * tells the View to finish, and a successful code request starts its timer. attachView must come
 * first, because every callback path calls mView.
 */
package com.dorromex.singlegroup.ui.mine.mysetting.changepwd;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.dorromex.singlegroup.util.currency.Utils;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class ChangePayPwdPresenter implements ChangePayPwdContract.Presenter {

    Context context;
    /**
     * Assigned in attachView and nulled in detachView. The callbacks read it when the response
     * arrives.
     */
    ChangePayPwdContract.View mView;

    public ChangePayPwdPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull ChangePayPwdContract.View view) {

        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void setPaypwd(String verification_code, String user_password, String user_repassword) {
        // The code is checked first. After that, a single message covers either password being
        // empty, so the user is not told which one.
        if (TextUtils.isEmpty(verification_code)) {
            ToastUtils.showShortToast("\u9A8C\u8BC1\u7801\u4E0D\u80FD\u4E3A\u7A7A");
            return;
        }
        // The two passwords are not compared here; both go into the request as user_password and
        // user_repassword.
        if (TextUtils.isEmpty(user_password)||TextUtils.isEmpty(user_repassword)) {
            ToastUtils.showShortToast("\u65B0\u5BC6\u7801\u4E0D\u80FD\u4E3A\u7A7A");
            return;
        }

        mView.showLoading();
        HttpParams params = new HttpParams();
        // The phone is read from the saved account rather than passed in, and matches what the
        // activity gave getCode, since both read AccountUtils.
        params.put("user_phone", AccountUtils.getUser(Utils.getContext()).getUser_phone(),new boolean[0]);
        params.put("verification_code",verification_code,new boolean[0]);
        params.put("user_password",user_password,new boolean[0]);
        params.put("user_repassword",user_repassword,new boolean[0]);
        // type 2 goes to the same path that ChangePwdPresenter calls with type 1 and an oldpwd
        // field.
        params.put("type",2,new boolean[0]);

        OkGoRequest.post("https://app.example/User/Public/post_reset_password", context, params, new JsonCallback<LazyResponse<Void>>(context, true) {
            @Override
            public void onSuccess(LazyResponse<Void> bean, Call call, Response response) {
                super.onSuccess(bean, call, response);
                if (bean.getStatus() == 1) {
                    mView.hideLoading();
                    ToastUtils.showShortToast(bean.getInfo());
                    mView.onFinish();

                } else {
                    mView.hideLoading();
                    ToastUtils.showShortToast(bean.getInfo());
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
    public void getCode(String user_phone) {
        if (TextUtils.isEmpty(user_phone)) {
            ToastUtils.showShortToast("\u624B\u673A\u53F7\u4E0D\u80FD\u4E3A\u7A7A");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("user_phone",user_phone,new boolean[0]);
        // Unlike the change-phone code request to this path, no type field is sent. No loading
        // dialog is shown either, so onError leaves the View alone.
        OkGoRequest.post("http://app.example/User/Public/post_sent_message_forgot_password", context, params, new JsonCallback<LazyResponse<Void>>(context, true) {
            @Override
            public void onSuccess(LazyResponse<Void> bean, Call call, Response response) {
                super.onSuccess(bean, call, response);
                if (bean.getStatus()==1)
                {
                    mView.startTime();
                }
                else
                {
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
