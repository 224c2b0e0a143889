/*
 * Fetches one page of the matchmaker list for the attached view and reports the result back: a
 * successful reply's data goes to showData, and a failed request goes to onNetError. The view is
 * held only between attachView and detachView.
 */
package com.dorromex.singlegroup.matchmaker.home;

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

public class MatchmakerHomePresenter implements MatchmakerHomeContract.Presenter {
    MatchmakerHomeContract.View mView;
    Context context;

    public MatchmakerHomePresenter(Context context){
        this.context=context;
    }
    @Override
    public void attachView(@NonNull MatchmakerHomeContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void lists(int p) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context));
        // p is the page number, starting at 1, as set by the fragment.
        httpParams.put("p", p);
        OkGoRequest.post("https://app.matchmaker.example/Matchmaker/Task/matchMakerList", context, httpParams, new JsonCallback<LazyResponse<List<MatchmakerHomeBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<MatchmakerHomeBean>> listLazyResponse, Call call, Response response) {
                super.onSuccess(listLazyResponse, call, response);
                // Replies that arrive after detachView are dropped, since mView is null then.
                if (mView != null) {
                    mView.showData(listLazyResponse.getData());
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Any request error, on any page, ends in onNetError, which uses the view's own
                // page number to choose between clearing the list and retrying.
                super.onError(call, response, e);
                if (mView != null) {
                    mView.onNetError();
                }
            }
        });
    }
}
