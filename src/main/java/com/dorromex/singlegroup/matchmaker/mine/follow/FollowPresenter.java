/*
 * Fetches one page of followed accounts as a form post carrying the stored token, the page number
 * and the type, and passes the result to the attached view. Nothing is sent when no token is
 * stored. attachView and detachView set and clear the view reference, and both callbacks check it
 * so that late responses are dropped.
 */
package com.dorromex.singlegroup.matchmaker.mine.follow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FollowPresenter implements FollowContract.Presenter {

    Context context;
    FollowContract.View mView;

    public FollowPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull FollowContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }


    //关注的媒婆的列表
    @Override
    public void lists(int p, int type) {
        if (TextUtils.isEmpty(AccountUtils.getUserToken(context)))
            return;
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken(context));
        params.put("p", p);
        params.put("type", type);
        OkGoRequest.post("http://api.matchmaker.example/Matchmaker/Task/userLike", context, params, new JsonCallback<LazyResponse<List<FollowBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<FollowBean>> list, Call call, Response response) {
                super.onSuccess(list, call, response);
                if (mView == null)
                    return;
                // An empty first page goes to onEmpty. Other pages, even empty ones, go to
                // showData, which ends load-more on an empty list.
                if (p == 1 && list.getData().size() == 0)
                    mView.onEmpty();
                else
                    mView.showData(list.getData());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The activity rolls p back on a failed later page so it can be retried.
                if (mView != null)
                    mView.onNetError();
            }
        });
    }

}
