/*
 * Checks the three password fields and POSTs them, with the saved user's phone and type 1, to the
 * reset path shared with the payment-password flow. A reply with status 1 hides loading, toasts
 * the server text and sends the user to login. Other statuses hide loading and toast the server
 * text; errors only hide loading. attachView has to run before changepwd, because the callback
 * uses mView.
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

public class ChangePwdPresenter implements ChangePwdContract.Presenter {
    ChangePwdContract.View mView;
    Context context;

    public ChangePwdPresenter(Context context) {
        this.context =context;
    }

    @Override
    public void attachView(@NonNull ChangePwdContract.View view) {

        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void changepwd(String password, String new_password, String renew_password) {
        // Each field is checked in the order old, new, repeat, and only the first empty one is
        // reported. Whether new and repeat match is left to the server.
        if (TextUtils.isEmpty(password))
        {
            ToastUtils.showShortToast("\u539F\u59CB\u5BC6\u7801\u4E3A\u7A7A");
            return;
        }
        if (TextUtils.isEmpty(new_password))
        {
            ToastUtils.showShortToast("\u65B0\u5BC6\u7801\u4E3A\u7A7A");
            return;
        }
        if (TextUtils.isEmpty(renew_password))
        {
            ToastUtils.showShortToast("\u91CD\u590D\u65B0\u5BC6\u7801\u4E3A\u7A7A");
            return;
        }
        mView.showLoading();
        HttpParams params=new HttpParams();
        params.put("user_phone", AccountUtils.getUser(Utils.getContext()).getUser_phone(),new boolean[0]);
        // The old password goes as oldpwd, which the payment reset omits. type 1 here versus type
        // 2 there is the other difference on this shared path.
        params.put("oldpwd",password,new boolean[0]);
        params.put("user_password",new_password,new boolean[0]);
        params.put("user_repassword",renew_password,new boolean[0]);
        params.put("type",1,new boolean[0]);
        OkGoRequest.post("https://app.example/User/Public/post_reset_password",context,params,new JsonCallback<LazyResponse<Void>>(context,true) {
            @Override
            public void onSuccess(LazyResponse<Void> bean, Call call, Response response) {
                super.onSuccess(bean, call, response);

                if (bean.getStatus()==1)
                {
                    mView.hideLoading();
                    ToastUtils.showShortToast(bean.getInfo());
                    mView.toLogin();
                }
                else
                {
                    mView.hideLoading();
                    ToastUtils.showShortToast(bean.getInfo());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Dismissed here as well, since loading was shown before posting and this path
                // does not reach the dismiss in onSuccess.
                mView.hideLoading();
            }
        });
    }
}
