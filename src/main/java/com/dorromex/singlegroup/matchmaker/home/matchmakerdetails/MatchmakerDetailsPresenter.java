/*
 * Posts two requests through OkGoRequest, a paged details fetch and a group quit, and hands
 * results to the view. Both send the user token read from context. attachView and detachView set
 * and clear mView, and every callback checks mView first, so a response that arrives after
 * detachView skips the view call. Call attachView before the request methods, or results are
 * dropped.
 */
package com.dorromex.singlegroup.matchmaker.home.matchmakerdetails;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class MatchmakerDetailsPresenter implements  MatchmakerDetailsContract.Presenter {
    MatchmakerDetailsContract.View mView;
    Context context;

    public MatchmakerDetailsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull MatchmakerDetailsContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void matchmakerDetails(String user_id, int user_sex, int p) {
        HttpParams params = new HttpParams();
        // Form fields are token, user_id, user_sex and the page number p, all posted together.
        params.put("token", AccountUtils.getUserToken(context));
        params.put("user_id",user_id);
        params.put("user_sex",user_sex);
        params.put("p",p);
        OkGoRequest.post("http://app.example/Matchmaker/User/matchmakerDetails", context, params, new JsonCallback<LazyResponse<MatchmakerDetailsBean>>() {
            @Override
            public void onSuccess(LazyResponse<MatchmakerDetailsBean> been, Call call, Response response) {
                // The base callback runs first, then showData gets whatever data the response
                // holds, only while a view is attached.
                super.onSuccess(been, call, response);
                if (mView != null) {
                    mView.showData(been.getData());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null) {
                    // Failures reach the view only through onNetError; nothing is retried here.
                    mView.onNetError();
                }
            }
        });
    }

    @Override
    public void quitSingleGroup() {
        HttpParams params = new HttpParams();
        // Only the token is sent, so the server decides whose group membership ends.
        params.put("token", AccountUtils.getUserToken(context));
        OkGoRequest.post("http://app.example/Matchmaker/User/quitSingleGroup", context, params, new JsonCallback<LazyResponse<Void>>() {
            @Override
            public void onSuccess(LazyResponse<Void> been, Call call, Response response) {
                super.onSuccess(been, call, response);
                if (mView != null) {
                    // The screen closes only when the status equals 1; any other status leaves it
                    // open.
                    if (been.getStatus() == 1) mView.finishView();
                }
                // The toast shows the server's info text for every status, even when no view is
                // attached.
                ToastUtils.showShortToast(been.getInfo());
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
