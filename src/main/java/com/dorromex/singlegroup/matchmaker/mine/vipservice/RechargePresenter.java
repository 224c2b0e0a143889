/*
 * Fetches the VIP privilege list for the signed-in user and hands it to the attached view.
 * getVipLists posts the user token and a type of 1 to the goods-list endpoint. The JSON callback
 * parses the reply into a LazyResponse and passes its data list to the view, or shows a
 * network-error toast on failure.
 */
package com.dorromex.singlegroup.matchmaker.mine.vipservice;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.mine.vipprivilege.VipPrivilegeBean;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RechargePresenter implements RechargeContract.Presenter {
    /**
     * Only attachView sets this field, so attachView must be called before getVipLists or the
     * success callback will dereference null.
     */
    RechargeContract.View view;
    Context context;

    public RechargePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull RechargeContract.View view) {
        this.view = view;

    }

    @Override
    public void detachView() {

    }

    @Override
    public void getVipLists() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context), new boolean[0]);
        // This type parameter is the only difference from VipChargPresent's request to the same
        // endpoint, which sends the token alone.
        httpParams.put("type", 1, new boolean[0]);
        OkGoRequest.post("http://app.backend.example/User/User/vip_goods_list", context, httpParams, new JsonCallback<LazyResponse<List<VipPrivilegeBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<VipPrivilegeBean>> bean, Call call, Response response) {
                super.onSuccess(bean, call, response);
                view.showData(bean.getData());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShortToastSafe("网络连接异常,请稍后重试");
            }
        });
    }
}
