/*
 * Requests one page of LoveBean rows for the logged-in user and routes the reply to the attached
 * view. lists sends the account token with page p and type, then calls onEmpty for an empty first
 * page, showData otherwise, or onNetError on failure. Replies that arrive after detachView are
 * dropped because mView is then null.
 */
package com.dorromex.singlegroup.matchmaker.mine.addwechat.addi;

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

public class AddIPresenter implements AddIContract.Presenter {

    AddIContract.View mView;
    Context context;

    public AddIPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull AddIContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void lists(final int p, int type) {
        // With no stored token the method returns before any request, so none of the view
        // callbacks runs.
        if (TextUtils.isEmpty(AccountUtils.getUserToken(context)))
            return;
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken(context));
        params.put("p", p);
        params.put("type", type);
        OkGoRequest.post("https://app.example/Matchmaker/User/weChatRecord", context, params, new JsonCallback<LazyResponse<List<LoveBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<LoveBean>> listLazyResponse, Call call, Response response) {
                super.onSuccess(listLazyResponse, call, response);
                if (mView == null)
                    return;
                // p is the page requested, captured as final for the callback; an empty reply for
                // a later page goes to showData, which appends nothing.
                if (p == 1 && listLazyResponse.getData().size() == 0) {
                    mView.onEmpty();
                } else
                    mView.showData(listLazyResponse.getData());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null)
                    mView.onNetError();
            }
        });
    }
}
