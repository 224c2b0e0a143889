/*
 * Posts a search request with the user token, page and keywords, then passes the parsed list to
 * the attached view, or reports a network error. The view reference is set by attachView and
 * cleared by detachView, and each callback checks it so responses arriving after detach are
 * ignored.
 */
package com.dorromex.singlegroup.matchmaker.home.search;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.singlegroup.matchmaker.home.MatchmakerHomeBean;
import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索
 */
public class MatchmakerSearchPresenter implements MatchmakerSearchContract.Presenter {

    Context context;
    MatchmakerSearchContract.View mView;
    /**
     * The context is used both to read the user token and as the request context for each search.
     */
    public MatchmakerSearchPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull MatchmakerSearchContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * Each call sends one request; results replace the view's data rather than adding to it, since
     * showData sets a new list.
     */
    @Override
    public void lists(int p, String keywords) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context));
        httpParams.put("p",p);
        httpParams.put("keywords",keywords);
        OkGoRequest.post("http://app.example/Matchmaker/Task/matchMakerList", context, httpParams, new JsonCallback<LazyResponse<List<MatchmakerHomeBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<MatchmakerHomeBean>> been, Call call, Response response) {
                super.onSuccess(been, call, response);
                // A null view means detachView already ran, so the response is discarded.
                if (mView != null){
                    mView.showData(been.getData());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null){
                    mView.onNetError();
                }
            }
        });
    }
}
