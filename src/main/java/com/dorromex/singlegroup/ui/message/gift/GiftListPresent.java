/*
 * Posts the gift list and send-gift requests with OkGo and passes results to the attached view.
 * Both requests take the token from the stored user and return silently when no user is stored.
 * detachView sets mView to null, and each success callback checks it, so a response that arrives
 * after the screen closes does not reach the view. Errors go only to the base callback.
 */
package com.dorromex.singlegroup.ui.message.gift;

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

public class GiftListPresent implements GiftListContract.Present {
    GiftListContract.View mView;
    Context context;


    public GiftListPresent(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull GiftListContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void presentsList() {
        if (AccountUtils.getUser(context) == null) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUser(context).getToken());
        OkGoRequest.post("https://app.server.example/User/Friend/giftList",
                context,
                httpParams,
                new JsonCallback<LazyResponse<List<GiftBean>>>() {
                    @Override
                    public void onSuccess(LazyResponse<List<GiftBean>> been, Call call, Response response) {
                        super.onSuccess(been, call, response);
                        if (mView != null) {
                            // getData may be null; the activity then keeps its old list.
                            mView.presentsList(been.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                    }
                });
    }

    @Override
    public void sendGift(String token, String id, String money,String user_emchat_name) {
        // This runs before the stored-user check, so an empty selection shows the toast even when
        // no user is stored.
        if (TextUtils.isEmpty(id)){
            ToastUtils.showShortToastSafe("请选择礼物");
            return;
        }
        if (AccountUtils.getUser(context) == null) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUser(context).getToken());
        httpParams.put("id", id);
        httpParams.put("money", money);
        httpParams.put("user_emchat_name", user_emchat_name);
        // The send response is parsed as the same gift-list type as the list request, but only its
        // info text is used.
        OkGoRequest.post("https://app.server.example/User/Friend/sendGift",
                context,
                httpParams,
                new JsonCallback<LazyResponse<List<GiftBean>>>() {
                    @Override
                    public void onSuccess(LazyResponse<List<GiftBean>> been, Call call, Response response) {
                        super.onSuccess(been, call, response);
                        if (mView != null) {
                            // The view is told first, so the activity broadcasts and finishes, and
                            // then the server's info text appears as a toast; the toast is shown
                            // even when the view is already detached.
                            mView.sendPresentOnAnchorDetailPage();
                        }
                        ToastUtils.showShortToastSafe( been.getInfo());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                    }
                });
    }
}
