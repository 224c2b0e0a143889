/*
 * Requests one page of the feed for the logged-in user and reports to the attached view. A missing
 * or empty list goes to onEmpty, rows go to showData, and a request failure goes to onNetError.
 */
package com.dorromex.singlegroup.ui.find.relatetome;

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

public class RelateToMePresenter implements RelateToMeContract.Presenter {
    /**
     * Set by attachView and cleared by detachView; callbacks skip the view while it is null, so
     * results that arrive after detach are dropped.
     */
    RelateToMeContract.View mView;
    Context context;

    public RelateToMePresenter(Context context) {
        this.context=context;
    }

    @Override
    public void lists(int p) {
        // With no token, nothing is requested and no view method is called.
        if (TextUtils.isEmpty(AccountUtils.getUserToken(context))) {
            return;
        }

        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context));
        httpParams.put("p", p);
        OkGoRequest.post("http://app.example/Api/Community/relatedToMe", context, httpParams, new JsonCallback<LazyResponse<List<RelateToMeBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<RelateToMeBean>> list, Call call, Response response) {
                super.onSuccess(list, call, response);

                if (mView == null) return;
                // A null response, null data and an empty list are all treated as an empty page.
                if (list==null||list.getData()==null||list.getData().size()==0) {
                    mView.onEmpty();
                } else {
                    mView.showData(list.getData());}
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
    public void attachView(@NonNull RelateToMeContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
