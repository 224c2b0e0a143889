/*
 * Posts page p, type and user_address to the home-page endpoint. The reply's data list goes to the
 * attached view's showData, or onNetError is called on failure. The token is added only when a
 * user is logged in. mView is set by attachView and cleared by detachView. Both callbacks check
 * it, so a reply after detach is dropped.
 */
package com.dorromex.singlegroup.ui.home.freelove;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 免费
 */
public class HomeAllPresenter implements HomeAllContract.Presenter {

    HomeAllContract.View mView;
    /**
     * Used to look up the logged-in user and token and to send the request.
     */
    Context context;

    public HomeAllPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull HomeAllContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void home_page(int p, int type, String user_address) {
        HttpParams httpParams = new HttpParams();
        if (AccountUtils.getUser(context) != null) {
            httpParams.put("token", AccountUtils.getUserToken(context));
        }
        httpParams.put("p", p);
        httpParams.put("type", type);
        httpParams.put("user_address", user_address);
        OkGoRequest.post("http://app.example/User/User/home_page", context, httpParams,
                new JsonCallback<LazyResponse<List<HomeAllBean>>>() {
                    @Override
                    public void onSuccess(LazyResponse<List<HomeAllBean>> been, Call call, Response response) {
                        super.onSuccess(been, call, response);
                        if (mView != null) {
                            // The data may be null or empty; the view's showData turns that into
                            // onEmpty.
                            mView.showData(been.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null) {
                            // Any request failure reaches the view as a network error; the view
                            // decides whether to step back a page.
                            mView.onNetError();
                        }
                    }
                });
    }
}
