/*
 * Fetches one page of the user's saved accounts and hands the result to whichever view is
 * attached. A view registers through attachView and unregisters through detachView. Each lists
 * call sends one POST request, and its callback reads mView at the moment the response arrives, so
 * the presenter never keeps a stale view. The Context supplies the stored user token and is passed
 * on to the request helper.
 */
package com.dorromex.singlegroup.matchmaker.mine.income.account.accountlist;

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

public class AccountListPresenter implements AccountListContract.Presenter {
    AccountListContract.View mView;
    Context context;

    public AccountListPresenter(
            Context context) {
        this.context = context;
    }

    @Override
    public void lists(int page) {

        HttpParams httpParams = new HttpParams();
        // The token identifies the logged-in user, and "p" carries the requested page number
        // unchanged, so paging is decided by the caller.
        httpParams.put("token", AccountUtils.getUserToken(context), new boolean[0]);
        httpParams.put("p", page, new boolean[0]);

        OkGoRequest.post("https://app.backend.example/Api/Payment/list_account", context, httpParams, new JsonCallback<LazyResponse<List<AccountListBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<AccountListBean>> listLazyResponse, Call call, Response response) {
                super.onSuccess(listLazyResponse, call, response);
                // A response can arrive after detachView has cleared mView, so the null check
                // drops late results instead of touching a destroyed view.
                if (mView != null)
                    mView.showData(listLazyResponse.getData());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Failures are reported only through the view's generic network-error hook, and
                // nothing is retried.
                if (mView != null)
                    mView.onNetError();

            }
        });
    }


    @Override
    public void attachView(@NonNull AccountListContract.View view) {
        // The view is held until detachView, so callers must detach when the screen goes away.
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
