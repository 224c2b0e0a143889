/*
 * Sends the list and review requests for the examine screen as form posts carrying the stored user
 * token, and passes each result to the attached view. Both requests return without any call when
 * no token is stored, so the view then gets no callback. mView is set by attachView and cleared by
 * detachView. Every callback checks it, so responses that arrive after the view is gone are
 * dropped.
 */
package com.dorromex.singlegroup.matchmaker.mine.examinei;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorromex.singlegroup.matchmaker.mine.iexamine.ExamineBean;
import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ExamineIPresenter implements ExamineIContract.Presenter {
    Context context;
    ExamineIContract.View mView;

    public ExamineIPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull ExamineIContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void lists(int p, int type) {
        if (TextUtils.isEmpty(AccountUtils.getUserToken(context)))
            return;
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken(context));
        params.put("p", p);
        params.put("type", type);
        OkGoRequest.post("http://api.matchmaker.example/Matchmaker/User/applyInviteList", context, params, new JsonCallback<LazyResponse<List<ExamineBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<ExamineBean>> list, Call call, Response response) {
                super.onSuccess(list, call, response);
                if (mView == null)
                    return;
                // An empty first page goes to onEmpty. An empty later page goes to showData, which
                // appends nothing, so the fragment's p*10 check stops further loading.
                if (p == 1 && list.getData().size() == 0)
                    mView.onEmpty();
                else
                    mView.showData(list.getData());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null)
                    mView.onNetError();
            }
        });
    }

    @Override
    public void reviewedSingleGroup(String id, int type) {
        if ((TextUtils.isEmpty(AccountUtils.getUserToken(context))))
            return;
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken(context));
        params.put("id", id);
        params.put("type", type);//1是同意  2 是拒绝
        // There is no onError override here, so a failed review gives the view no callback.
        OkGoRequest.post("http://api.matchmaker.example/Matchmaker/User/reviewedSingleGroup", context, params, new JsonCallback<LazyResponse<Void>>() {
            @Override
            public void onSuccess(LazyResponse<Void> list, Call call, Response response) {
                super.onSuccess(list, call, response);
                if (mView == null)
                    return;
                // Status 1 reloads the list from page 1. While the view is still attached, the
                // server's info text is toasted whatever the status.
                if (list.getStatus() == 1)
                    mView.refreshData();
                ToastUtils.showShortToast(list.getInfo());

            }
        });
    }

}
