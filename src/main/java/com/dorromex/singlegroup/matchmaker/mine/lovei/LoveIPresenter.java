/*
 * Fetches one page of the like list from the server and forwards it to the attached view. lists()
 * posts the token, page and type. A successful answer goes to onEmpty when page 1 comes back empty
 * and to showData otherwise, and a failure goes to onNetError. Answers that arrive with no view
 * attached are dropped.
 */
package com.dorromex.singlegroup.matchmaker.mine.lovei;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorromex.singlegroup.matchmaker.mine.ilove.LoveBean;
import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LoveIPresenter implements LoveIContract.Presenter {

    Context context;
    LoveIContract.View mView;
    public LoveIPresenter(Context context){
        this.context = context;
    }
    @Override
    public void attachView(@NonNull LoveIContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
    @Override
    public void lists(final int page,int type) {
        // Without a stored token, no request is sent and the view receives no callback.
        if (TextUtils.isEmpty(AccountUtils.getUserToken(context))){
            return;
        }
        HttpParams params = new HttpParams();
        params.put("token",AccountUtils.getUserToken(context));
        params.put("p",page);
        params.put("type",type);
        OkGoRequest.post("http://app.example/Matchmaker/Task/userLike", context, params, new JsonCallback<LazyResponse<List<LoveBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<LoveBean>> listLazyResponse, Call call, Response response) {
                super.onSuccess(listLazyResponse, call, response);
                // The view may have been detached while the request was running.
                if (mView == null){
                    return;
                }
                // An empty later page still goes to showData, which appends nothing. The fragment
                // then stops load-more through its page * 10 check: with 10 items on page 2, 10 <
                // 20 ends it.
                if (page == 1 && listLazyResponse.getData().size() == 0){
                    mView.onEmpty();
                } else {
                    mView.showData(listLazyResponse.getData());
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
