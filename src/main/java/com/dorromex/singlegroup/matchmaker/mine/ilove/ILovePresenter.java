/*
 * Fetches one page of the current account's liked users from the server and routes the outcome to
 * the attached view. The view must be attached before lists is called. Replies that arrive after
 * detachView are dropped by the null checks in both callbacks.
 */
package com.dorromex.singlegroup.matchmaker.mine.ilove;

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

public class ILovePresenter implements ILoveContract.Presenter {
    Context context;
    ILoveContract.View mView;

    public ILovePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull ILoveContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    //喜欢的
    @Override
    public void lists(final int p, int type) {
        // Without a stored token no request is sent, and the view receives no callback at all.
        if (TextUtils.isEmpty(AccountUtils.getUserToken(context))) {

            return;
        }
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken(context));
        params.put("p", p);
        params.put("type", type);
        // p is final so the callback can still compare it with 1 when the response arrives. The
        // token, page and type are posted as form parameters.
        OkGoRequest.post("https://app.example/Matchmaker/Task/userLike", context, params, new JsonCallback<LazyResponse<List<LoveBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<LoveBean>> list, Call call, Response response) {
                super.onSuccess(list, call, response);

                if (mView == null) {
                    return;
                }
                // Only an empty first page counts as empty; an empty later page still goes to
                // showData, where it appends nothing.
                if (p == 1 && list.getData().size() == 0) {
                    mView.onEmpty();
                    return;
                }

                mView.showData(list.getData());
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
