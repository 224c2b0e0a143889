/*
 * Fetches one user's details over HTTP and hands them to an attached view. The caller attaches a
 * view, calls getUserInfo, and detaches when done. Both response callbacks check mView first, so a
 * view detached before the response arrives receives neither data nor an error.
 */
package com.dorromex.singlegroup.matchmaker.message.singledetail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class SingleDetailsPresenter implements SingleDetailsContract.Presenter {

    Context context;

    SingleDetailsContract.View mView;


    public SingleDetailsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull SingleDetailsContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void getUserInfo(String user_id, String second_user_emchat_name, int type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context));
        // A non-empty user_id takes priority and the emchat name is then ignored. If both are
        // empty, only the token and type are sent.
        if (!TextUtils.isEmpty(user_id)) {
            httpParams.put("user_id", user_id);
        } else if (!TextUtils.isEmpty(second_user_emchat_name)) {
            httpParams.put("second_user_emchat_name", second_user_emchat_name);
        }
        httpParams.put("type", 1);

        OkGoRequest.post("https://app.example/User/User/getUserInfo", context, httpParams, new JsonCallback<LazyResponse<SingleDetailsBean>>(context, true) {
            @Override
            public void onSuccess(LazyResponse<SingleDetailsBean> lazyResponse, Call call, Response response) {
                super.onSuccess(lazyResponse, call, response);
                // Skips delivery when detachView has cleared mView while the request was pending.
                if (mView != null) {
                    mView.showData(lazyResponse.getData());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null) {
                    // On failure the view gets onNetError, inherited from BaseView, and showData
                    // is not called.
                    mView.onNetError();
                }
            }
        });
    }
}
