/*
 * Fetches one page of visit records and sends them back to the attached view. getSeeLists posts
 * the user token, the page and the type to the seeRecord endpoint. On success it passes the
 * response data to showData; on failure it shows a toast and calls onNetError. attachView must run
 * before any request, because both callbacks use `view`.
 */
package com.dorromex.singlegroup.ui.mine.footprint;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FootPrintPresenter implements FootPrintContract.Presenter{
    Context context;
    /**
     * Set by attachView; detachView does not clear it, so callbacks still reach the view after
     * detach.
     */
    FootPrintContract.View view;

    public FootPrintPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull FootPrintContract.View view) {
        this.view=view;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void getSeeLists(int type, int p) {
        HttpParams params=new HttpParams();
        // The token is read from the stored account through the context given to the constructor.
        params.put("token",AccountUtils.getUserToken(context));
        params.put("p",p);
        params.put("type",type);
        OkGoRequest.post("http://app.example/User/User/seeRecord", context, params, new JsonCallback<LazyResponse<List<FootPrintBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<FootPrintBean>> bean, Call call, Response response) {
                super.onSuccess(bean, call, response);
                // The data may be null; FootPrintActivity treats a null list as the end of the
                // list.
                view.showData(bean.getData());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A toast is shown and the view stops its refresh or load-more.
                ToastUtils.showShortToastSafe("网络连接异常,请稍后重试");
                view.onNetError();
            }
        });
    }
}
