/*
 * Fetches the matchmaker summary for the mine screen and passes it to the attached view.
 * attachView must be called before haveNewApplyInviteRecord for a result to appear. After
 * detachView nulls the view, later responses are dropped instead of delivered.
 */
package com.dorromex.singlegroup.matchmaker.mine;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class MatchmakerMinePresenter implements MatchmakerMineContract.Presenter {
    MatchmakerMineContract.View view;
    Context context;

    public MatchmakerMinePresenter(Context context) {
        this.context = context;

    }

    @Override
    public void attachView(@NonNull MatchmakerMineContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void haveNewApplyInviteRecord() {
        // The only parameter is the stored user token, which is read from the context when the
        // request is made.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context));
        OkGoRequest.post("https://api.example/Matchmaker/User/haveNewApplyInviteRecord", context, httpParams, new JsonCallback<LazyResponse<MatchMakerBean>>() {
            @Override
            public void onSuccess(LazyResponse<MatchMakerBean> matchMakerBeanLazyResponse, Call call, Response response) {
                super.onSuccess(matchMakerBeanLazyResponse, call, response);
                // The null check covers a response that arrives after detachView. The payload from
                // getData() is passed on without changes.
                if (view != null) {
                    view.showData(matchMakerBeanLazyResponse.getData());
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The base callback's error handling runs first, and then the view is told through
                // onNetError.
                if (view != null)
                    view.onNetError();
            }
        });
    }
}
