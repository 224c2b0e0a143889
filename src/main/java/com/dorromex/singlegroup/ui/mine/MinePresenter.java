/*
 * Sends the profile page's backend requests. Each method posts the stored user token, parses the
 * reply and hands the result to the attached view. attachView must run before either request
 * returns, because both success callbacks call mView directly; detachView clears it. getUserInfo
 * decodes the reply into a LazyResponse and passes its data to showUserInfo. attendance reads the
 * raw string as JSON and forwards only its status number.
 */
package com.dorromex.singlegroup.ui.mine;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.net.StringCallback;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MinePresenter implements MineContract.Presenter  {
    MineContract.View mView;
    Context context;

    public MinePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull MineContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void attendance() {
        HttpParams params = new HttpParams();
        // The token is the only parameter and is read from AccountUtils when the request is built.
        params.put("token", AccountUtils.getUserToken(context), new boolean[0]);
        OkGoRequest.post("https://api.example/User/User/sign", context, params, new StringCallback<String>() {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optInt yields 0 when status is missing or not numeric, so a reply of {}
                    // reaches the view as 0, the already-signed case. A reply that is not JSON is
                    // only logged, and the view gets no call.
                    mView.showAttendanceStatus(jsonObject.optInt("status"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getUserInfo() {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken(context), new boolean[0]);
        OkGoRequest.post("https://api.example/User/User/userInfo", context, params, new JsonCallback<LazyResponse<MineUserInfoBean>>() {
            @Override
            public void onSuccess(LazyResponse<MineUserInfoBean> data, Call call, Response response) {
                // The superclass handling runs before the view is updated with the decoded data.
                super.onSuccess(data, call, response);
                mView.showUserInfo(data.getData());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The view is not called on error, so the page keeps its previous content and only
                // a fixed network-error toast appears.
                super.onError(call, response, e);
                ToastUtils.showShortToastSafe("网络连接异常,请稍后重试");
            }
        });
    }

}
