/*
 * Loads the privilege list from the server. getVipLists posts the user token read through
 * AccountUtils. On success it passes the response's data list straight to the attached view; on
 * failure it shows a short toast. attachView must be called before getVipLists, because the
 * success callback uses view. detachView does nothing, so the view stays referenced.
 */
package com.dorromex.singlegroup.ui.mine.vipprivilege;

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

public class VipPrivilegePresenter implements VipPrivilegeContract.Presenter {

    VipPrivilegeContract.View view;

    Context context;

    public VipPrivilegePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull VipPrivilegeContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void getVipLists() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context));

        OkGoRequest.post("http://api.example/User/User/vip_goods_list", context, httpParams, new JsonCallback<LazyResponse<List<VipPrivilegeBean>>>() {

            @Override
            public void onSuccess(LazyResponse<List<VipPrivilegeBean>> bean, Call call, Response response) {
                // The base JsonCallback handling runs first, then the data goes to the view.
                super.onSuccess(bean, call, response);
                view.showData(bean.getData());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The only thing done on failure is the toast. The view's onNetError is not called
                // here.
                ToastUtils.showShortToastSafe("网络连接异常,请稍后重试");
            }
        });
    }

}
