/*
 * Fetches one page of a user's posts from the server and passes the result to whichever view is
 * attached. The view is held in mView between attachView and detachView. Each response callback
 * checks mView for null, so a reply that arrives after detach is dropped.
 */
package com.dorromex.singlegroup.ui.home.freelove;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.find.countrywide.bean.PostMessageBean;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MoreDynamicPresenter implements MoreDynamicContract.Presenter {

    Context context;

    public MoreDynamicPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void lists(int page,String user_id) {
        // With no stored token no request is made, and the view gets no callback at all.
        if (TextUtils.isEmpty(AccountUtils.getUserToken(context))) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context));
        // p carries the one-based page number the view asks for.
        httpParams.put("p", page);
        httpParams.put("user_id", user_id);
        OkGoRequest.post("http://api.appserver.example/Api/Community/get_my_community_list_1_1", context, httpParams, new JsonCallback<LazyResponse<List<PostMessageBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<PostMessageBean>> listLazyResponse, Call call, Response response) {
                super.onSuccess(listLazyResponse, call, response);
                // Skips the view if it was detached while the request was running.
                if (mView == null) {
                    return;
                }
                mView.showData(listLazyResponse.getData());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The error message is toasted before the view is told, so the failure is still
                // shown when no view is attached.
                ToastUtils.showShortToast(e.getMessage());
                if (mView != null) {
                    mView.onNetError();
                }
            }
        });
    }

    MoreDynamicContract.View mView;

    @Override
    public void attachView(@NonNull MoreDynamicContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
