/*
 * Fetches one page of the user's group members by posting the login token and page number, then
 * hands the parsed list or the failure to the attached view. The view is held in mView from
 * attachView until detachView sets it to null, and each callback checks it, so a response arriving
 * after detach is dropped.
 */
package com.dorromex.singlegroup.matchmaker.mine.single;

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

public class MySinglePresenter implements MySingleContract.Presenter {

    MySingleContract.View mView;
    Context context;

    public MySinglePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void mySingleGroup(int p) {
        HttpParams httpParams = new HttpParams();
        // The empty boolean array passes no flags to put; the token comes from the current
        // account.
        httpParams.put("token", AccountUtils.getUserToken(context), new boolean[0]);
        httpParams.put("p", p, new boolean[0]);
        OkGoRequest.post("https://api.example/Matchmaker/User/mySingleGroup", context, httpParams, new JsonCallback<LazyResponse<List<MySingleBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<MySingleBean>> been, Call call, Response response) {
                // The base callback runs first, before the view is told anything.
                super.onSuccess(been, call, response);
                if (mView!=null){
                    // The data list is passed as parsed, possibly null or empty; showData handles
                    // both cases.
                    mView.showData(been.getData());
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView!=null){
                    // Any request or parsing error is reported to the view as a network error,
                    // which steps the page back.
                    mView.onNetError();
                }
            }
        });
    }

    @Override
    public void attachView(@NonNull MySingleContract.View view) {
        mView=view;
    }

    @Override
    public void detachView() {
        mView=null;
    }
}
