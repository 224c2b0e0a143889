/*
 * Sends feedback requests for the view it is attached to, using the stored context for the user
 * token and for the request. getFeedBackTypeBeans posts type "1" with the token and hands the
 * response's data list to showData. subbmitFeedBack posts token, phone model, content and type id
 * to the same URL, toasts the server's info text and closes the view. Errors report onNetError to
 * an attached view. attachView must be called before responses arrive, and detachView clears the
 * view so later callbacks skip it.
 */
package com.dorromex.singlegroup.ui.mine.feedback;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 意见反馈
 */

public class FeedBackPresenter implements FeedBackContract.Presenter {

    FeedBackContract.View mView;
    Context context;

    public FeedBackPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull FeedBackContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void getFeedBackTypeBeans() {
        HttpParams httpParams = new HttpParams();
        // The list request carries type "1"; the submit request sends type_id instead, to the same
        // URL.
        httpParams.put("type","1");
        httpParams.put("token", AccountUtils.getUserToken(context));

        OkGoRequest.post("http://app.example/User/User/feedBack", context, httpParams, new JsonCallback<LazyResponse<List<FeedBackBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<FeedBackBean>> feedBackBeanLazyResponse, Call call, Response response) {
                super.onSuccess(feedBackBeanLazyResponse, call, response);
                // The response can arrive after detachView, so the view is only touched while
                // attached.
                if (mView != null) {
                    mView.showData(feedBackBeanLazyResponse.getData());
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null) {
                    mView.onNetError();
                }
            }
        });

    }

    @Override
    public void subbmitFeedBack(int type_id, String user_phone_model, String content) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context));
        httpParams.put("user_phone_model", user_phone_model);
        httpParams.put("content", content);
        httpParams.put("type_id", type_id);

        Log.d("httpParams", "subbmitFeedBack: "+httpParams.toString());

        OkGoRequest.post("http://app.example/User/User/feedBack", context, httpParams, new JsonCallback<LazyResponse<List<FeedBackBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<FeedBackBean>> feedBackBeanLazyResponse, Call call, Response response) {
                super.onSuccess(feedBackBeanLazyResponse, call, response);
                // The toast shows the server's info text as returned; the screen then closes.
                ToastUtils.showShortToast(feedBackBeanLazyResponse.getInfo());
                mView.finish();

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null) {
                    mView.onNetError();
                }
            }
        });
    }
}
