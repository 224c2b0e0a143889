/*
 * Presenter for the payment screen. Each gateway call builds form parameters (user token, type,
 * order amount, and optionally an id) and posts them to that gateway's endpoint, then hands the
 * payload to the attached view. Alipay replies are parsed by hand with org.json, while WeChat and
 * UnionPay replies come wrapped in LazyResponse. getPaymentData loads the list of methods for the
 * picker. The success callbacks call view directly, so attachView must run before any request.
 */
package com.dorromex.singlegroup.ui.mine.pay;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPresenter implements PayContract.Presenter {


    /**
     * Used to read the user token and passed to every OkGoRequest.post call.
     */
    Context context;
    /**
     * Set only by attachView; detachView leaves it in place, so callbacks still reach the last
     * attached view.
     */
    PayContract.View view;

    public PayPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull PayContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }


    /**
     * Each gateway has two overloads that differ only in the id field. The two-argument form
     * leaves the id key out entirely instead of sending a default value.
     */
    @Override
    public void doAliPay(int type, int id, float order_amount) {
        HttpParams httpParams = new HttpParams();
        // The empty boolean array fills the varargs flag parameter of HttpParams.put, so the
        // library's default behaviour for that flag applies.
        httpParams.put("token", AccountUtils.getUserToken(context), new boolean[0]);
        httpParams.put("type", type, new boolean[0]);
        httpParams.put("id", id, new boolean[0]);
        httpParams.put("order_amount", order_amount, new boolean[0]);
        // Only the endpoint and the reply handling differ between gateways; the parameter set is
        // built the same way for all three.
        getAliPayData(httpParams);
    }

    @Override
    public void doAliPay(int type, float order_amount) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context), new boolean[0]);
        httpParams.put("type", type, new boolean[0]);
        httpParams.put("order_amount", order_amount, new boolean[0]);
        getAliPayData(httpParams);
    }

    @Override
    public void doWeChatPay(int type, int id, float order_amount) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context), new boolean[0]);
        httpParams.put("type", type, new boolean[0]);
        httpParams.put("id", id, new boolean[0]);
        httpParams.put("order_amount", order_amount, new boolean[0]);
        getWxPayData(httpParams);
    }

    @Override
    public void doWeChatPay(int type, float order_amount) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context), new boolean[0]);
        httpParams.put("type", type, new boolean[0]);
        httpParams.put("order_amount", order_amount, new boolean[0]);
        getWxPayData(httpParams);
    }

    @Override
    public void doUPpay(int type, int id, float order_amount) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context), new boolean[0]);
        httpParams.put("type", type, new boolean[0]);
        httpParams.put("id", id, new boolean[0]);
        httpParams.put("order_amount", order_amount, new boolean[0]);
        getUPpayData(httpParams);
    }

    @Override
    public void doUPpay(int type, float order_amount) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context), new boolean[0]);
        httpParams.put("type", type, new boolean[0]);
        httpParams.put("order_amount", order_amount, new boolean[0]);
        getUPpayData(httpParams);
    }

    private void getUPpayData(HttpParams httpParams) {
        // Only status 1 reaches the view, and only the tn field of UPBean is passed on. Any other
        // status shows the server's message.
        OkGoRequest.post("https://api.example/Api/YinLian/yinLianPay", context, httpParams, new JsonCallback<LazyResponse<UPBean>>() {

            @Override
            public void onSuccess(LazyResponse<UPBean> upBeanLazyResponse, Call call, Response response) {
                // JsonCallback's own onSuccess handling runs before the status is inspected.
                super.onSuccess(upBeanLazyResponse, call, response);
                if (upBeanLazyResponse.getStatus() == 1) {
                    // A status-1 reply is expected to carry a data object, since getData() is
                    // dereferenced here without a check.
                    view.upPay(upBeanLazyResponse.getData().getTn());
                } else {
                    ToastUtils.showShortToast(upBeanLazyResponse.getInfo());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Errors go only to JsonCallback's handler; the view is not told about the
                // failure.
                super.onError(call, response, e);
            }
        });
    }

    private void getAliPayData(HttpParams httpParams) {
        // A plain StringCallback is used here, so the body is parsed in place rather than through
        // LazyResponse as in the other two gateways.
        OkGoRequest.post("https://api.example/Api/AliPay/doAliPay", context, httpParams, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt gives 0 when status is missing or not numeric, which sends the reply
                    // to the toast branch.
                    if (jsonObject.optInt("status") == 1) {
                        // optString returns an empty string when data is absent, and a JSON
                        // object's text when data is an object, so view.aliPay always receives a
                        // string.
                        String data = jsonObject.optString("data");
                        view.aliPay(data);
                    } else {
                        ToastUtils.showShortToast(jsonObject.optString("info"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged; neither the view nor the user is told.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    private void getWxPayData(HttpParams httpParams) {
        // The reply's data is deserialized into a WXBean, and the whole object is passed to the
        // view rather than a single field.
        OkGoRequest.post("https://api.example/Api/Wxpay/dopay", context, httpParams, new JsonCallback<LazyResponse<WXBean>>() {


            @Override
            public void onSuccess(LazyResponse<WXBean> wxBeanLazyResponse, Call call, Response response) {
                super.onSuccess(wxBeanLazyResponse, call, response);
                // The data object goes to view.wxPay only when the status is 1; otherwise the
                // server's message is shown.
                WXBean wxBean=wxBeanLazyResponse.getData();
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

    @Override
    public void getPaymentData() {
        HttpParams httpParams=new HttpParams();
        // Only a fixed type of 1 is sent; unlike the pay requests, this one carries no token.
        httpParams.put("type",1);
        OkGoRequest.post("https://api.example/User/Public/paymentList", context,httpParams, new JsonCallback<LazyResponse<List<PaymentDataBean>>>() {

            @Override
            public void onSuccess(LazyResponse<List<PaymentDataBean>> beans, Call call, Response response) {
                super.onSuccess(beans, call, response);
                // The list is forwarded without a status check, so a failed reply passes whatever
                // getData returns, possibly null, to showPayMentDate.
                view.showPayMentDate(beans.getData());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Errors are left to JsonCallback; the view is not notified, so the picker simply
                // stays as it was.
                super.onError(call, response, e);
            }
        });
    }
}
