/*
 * Fetches one page of the attention list over HTTP and hands the result to the attached view.
 * attachView must be called before lists, or results are dropped. Success passes the response data
 * to showData and any error calls onNetError. Nothing here calls onEmpty, so an empty page reaches
 * the view through showData.
 */
package com.dorromex.singlegroup.ui.mine.myattention;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyAttentionPresenter implements MyAttentionContract.Presenter {
    MyAttentionContract.View mView;
    Context context;

    public MyAttentionPresenter(Context c) {
        this.context = c;
    }

    @Override
    public void lists(int p) {
        HttpParams params = new HttpParams();
        // Token and page go into one JSON object, which is sent as a single form field named code.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", "YOUR_TOKEN");
        jsonObject.put("p", p);
        params.put("code", jsonObject.toString());

        OkGoRequest.post("http://app.example/index.php/User/Public/advert", context, params, new JsonCallback<LazyResponse<List<MyAttentionBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<MyAttentionBean>> listLazyResponse, Call call, Response response) {
                super.onSuccess(listLazyResponse, call, response);
                // The null check drops responses that arrive after detachView has cleared the
                // view.
                if (mView != null) {
                    // getData() may be null, and showData treats a null list like an empty page.
                    mView.showData(listLazyResponse.getData());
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
    public void attachView(@NonNull MyAttentionContract.View view) {
        // Holds the view until detachView sets it back to null.
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
