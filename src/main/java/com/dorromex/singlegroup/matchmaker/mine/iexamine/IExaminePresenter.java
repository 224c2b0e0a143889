/*
 * Loads pages of review applications and sends agree or refuse decisions for the attached view,
 * both as posts that carry the user token. Each method returns without sending anything when no
 * token is stored. An empty first page goes to onEmpty, other list replies go to showData, and
 * failures go to onNetError. A decision reply shows the server's info text and, when its status is
 * 1, asks the view to refresh. Replies are dropped once detachView has cleared the view.
 */
package com.dorromex.singlegroup.matchmaker.mine.iexamine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IExaminePresenter implements IExamineContract.Presenter {
    Context context;
    IExamineContract.View mView;
    public IExaminePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull IExamineContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void lists(final int p,int type) {
        if(TextUtils.isEmpty(AccountUtils.getUserToken(context))){
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context), new boolean[0]);
        httpParams.put("p", p, new boolean[0]);
        httpParams.put("type", type, new boolean[0]);
        OkGoRequest.post("http://app.example/Matchmaker/User/applyInviteList", context, httpParams, new JsonCallback<LazyResponse<List<ExamineBean>>>(context,true) {
            @Override
            public void onSuccess(LazyResponse<List<ExamineBean>> list, Call call, Response response) {
                super.onSuccess(list, call, response);
                if (mView == null) return;
                // An empty later page still goes to showData and adds nothing; a count of 10 with
                // p at 2 then ends load-more on the next check.
                if (p == 1 && list.getData().size() == 0) {
                    mView.onEmpty();

                } else {
                    mView.showData(list.getData());
                }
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
    public void reviewedSingleGroup(String id,int type) {
        if(TextUtils.isEmpty(AccountUtils.getUserToken(context))){
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context), new boolean[0]);
        httpParams.put("id", id, new boolean[0]);
        httpParams.put("type", type, new boolean[0]);
        OkGoRequest.post("http://app.example/Matchmaker/User/reviewedSingleGroup", context, httpParams, new JsonCallback<LazyResponse<Void>>() {
            @Override
            public void onSuccess(LazyResponse<Void> list, Call call, Response response) {
                super.onSuccess(list, call, response);
                if (mView == null) return;
                // Status 1 reloads the list from the first page; the info text is shown whatever
                // the status.
                if (list.getStatus() ==1) {
                    mView.refreshData();
                }
               ToastUtils.showShortToast(list.getInfo());
            }

        });
    }
}
