/*
 * Drives the VIP purchase screen by loading the service list and turning a payment choice into a
 * server order. getVipServiceList posts only the user token to the goods-list endpoint and
 * forwards the parsed list to the view. doAliPay and doWeChatPay build the same four parameters
 * and hand them to a private helper that posts to the Alipay or WeChat endpoint. A reply with
 * status 1 goes to view.aliPay or view.wxPay, and any other status shows the server's info text as
 * a toast. All callbacks use the view set by attachView.
 */
package com.dorromex.singlegroup.matchmaker.mine.vipservice;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.mine.pay.WXBean;
import com.dorromex.singlegroup.ui.mine.vipprivilege.VipServiceBean;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class VipChargPresent implements RechargeContract.VipPresenter{
    Context context;
    RechargeContract.VipView view;

    public VipChargPresent(Context context) {
        this.context = context;

    }

    @Override
    public void attachView(@NonNull RechargeContract.VipView view) {
        this.view=view;


    }

    @Override
    public void detachView() {

    }

    @Override
    public void getVipServiceList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context), new boolean[0]);
        // Unlike RechargePresenter, no type parameter is sent, and the reply is parsed as
        // VipServiceBean items rather than VipPrivilegeBean items.
        OkGoRequest.post("http://app.backend.example/User/User/vip_goods_list", context, httpParams, new JsonCallback<LazyResponse<List<VipServiceBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<VipServiceBean>> bean, Call call, Response response) {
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

    @Override
    public void doAliPay(int type, int id,float order_amount) {
        // The parameter names and order match doWeChatPay, so both payment endpoints receive the
        // same token, type, id and order_amount fields.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context), new boolean[0]);
        httpParams.put("type", type, new boolean[0]);
        httpParams.put("id", id, new boolean[0]);
        httpParams.put("order_amount", order_amount, new boolean[0]);
        getAliPayData(httpParams);
    }

    private void getAliPayData(HttpParams httpParams) {
        // The Alipay reply is read as a raw string and parsed by hand, while the WeChat reply goes
        // through JsonCallback into a typed LazyResponse.
        OkGoRequest.post("http://app.backend.example/Api/AliPay/doAliPay", context, httpParams, new StringCallback() {

            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // optInt yields 0 when status is missing or not numeric, so such a reply takes
                    // the toast branch instead of starting a payment.
                    if (jsonObject.optInt("status") == 1) {
                        // The data string is passed to the view as-is; this presenter never reads
                        // inside it.
                        String data = jsonObject.optString("data");
                        view.aliPay(data);
                    } else {
                        ToastUtils.showShortToast(jsonObject.optString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Transport errors here only reach the superclass handler, so no toast is shown,
                // unlike the list request.
                super.onError(call, response, e);
            }
        });
    }

    @Override
    public void doWeChatPay(int type, int id,float order_amount) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context), new boolean[0]);
        httpParams.put("type", type, new boolean[0]);
        httpParams.put("id", id, new boolean[0]);
        httpParams.put("order_amount", order_amount, new boolean[0]);
        getWxPayData(httpParams);
    }

    private void getWxPayData(HttpParams httpParams) {
        OkGoRequest.post("http://app.backend.example/Api/Wxpay/dopay", context, httpParams, new JsonCallback<LazyResponse<WXBean>>() {


            @Override
            public void onSuccess(LazyResponse<WXBean> wxBeanLazyResponse, Call call, Response response) {
                super.onSuccess(wxBeanLazyResponse, call, response);
                // The data is read before the status check, but it is passed on only when status
                // is 1.
                WXBean wxBean = wxBeanLazyResponse.getData();
                if (wxBeanLazyResponse.getStatus() == 1) {
                    view.wxPay(wxBean);
                } else {
                    ToastUtils.showShortToast(wxBeanLazyResponse.getInfo());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }
}
