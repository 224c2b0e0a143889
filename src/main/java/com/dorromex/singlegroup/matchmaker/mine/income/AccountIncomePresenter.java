/*
 * Fetches one page of account records, together with the summary fields, and passes the reply to
 * the attached view. Every successful reply goes to showData, even one with no records; failures
 * go to onNetError. The type argument is posted unchanged along with the token and page number.
 */
package com.dorromex.singlegroup.matchmaker.mine.income;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class AccountIncomePresenter implements AccountIncomeContract.Presenter {

    Context context;
    AccountIncomeContract.View mView;

    public AccountIncomePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull AccountIncomeContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    //账户收益
    @Override
    public void mySugarPlumRecord(final int p, int type) {
        // Without a stored token no request is sent, and the view receives no callback.
        if (TextUtils.isEmpty(AccountUtils.getUserToken(context))) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken(context));
        params.put("p", p);
        params.put("type", type);
        OkGoRequest.post("https://app.example/Matchmaker/User/mySugarPlumRecord", context, params, new JsonCallback<LazyResponse<IncomeBean>>() {
            @Override
            public void onSuccess(LazyResponse<IncomeBean> list, Call call, Response response) {
                super.onSuccess(list, call, response);
                // Replies that arrive after detachView are dropped here and in onError.
                if (mView == null) {
                    return;
                }
                // The reply's data object is handed over as a whole; the view decides what to do
                // with it based on its own page counter.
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
