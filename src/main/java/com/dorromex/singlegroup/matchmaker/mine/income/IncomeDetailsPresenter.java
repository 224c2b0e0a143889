/*
 * Fetches one page of the signed-in user's mySugarPlumRecord entries for a given type and passes
 * the list to the attached view. A caller attaches a view first and then calls mySugarPlumRecord.
 * The asynchronous callbacks answer with either showData and the parsed list or onNetError.
 * detachView clears the view, so a response that arrives later is dropped instead of reaching a
 * screen that has gone.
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

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IncomeDetailsPresenter implements IncomeDetailsContract.Presenter {
    Context context;
    IncomeDetailsContract.View mView;

    public IncomeDetailsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull IncomeDetailsContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void mySugarPlumRecord(int p,int type) {
        // Without a stored token the method returns before any request is made, and the view gets
        // no callback at all.
        if (TextUtils.isEmpty(AccountUtils.getUserToken(context)))
            return;

        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context));
        httpParams.put("p", p);
        httpParams.put("type", type);
        OkGoRequest.post("https://app.service.example/Matchmaker/User/mySugarPlumRecord", context, httpParams, new JsonCallback<LazyResponse<List<TotalIncomeBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<TotalIncomeBean>> bean, Call call, Response response) {
                super.onSuccess(bean, call, response);
                // The view can be detached while the request is in flight, so this check drops the
                // response in that case.
                if(mView==null){
                    return;
                }
                mView.showData(bean.data);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if(mView!=null){
                    mView.onNetError();
                }
            }
        });

    }
}
