/*
 * OkGo calls onBefore before sending, convertSuccess on the response, then onSuccess or onError.
 * The dialog shown in onBefore is closed in both of the final callbacks.
 */
package com.dorromex.singlegroup.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.PostRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the answer into the type given by the anonymous subclass, field name = JSON key.
 * With a context and showDialog, a loading dialog stands while the request runs.
 */
public class JsonCallback<T> extends AbsCallback<T> {

    private ProgressDialog dialog;

    public JsonCallback() {
    }

    public JsonCallback(Context context, boolean showDialog) {
        // A non-Activity context, such as the application, leaves dialog null because a dialog
        // needs an activity window. Every later dialog call checks for null.
        if (showDialog && context instanceof Activity) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("请求网络中...");
        }
    }

    @Override
    public void onBefore(PostRequest request) {
        // The isShowing check keeps a callback reused for several requests from stacking a second
        // show.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        // Reads T from the direct superclass, so it needs an anonymous subclass that fixes T, for
        // example new JsonCallback<LazyResponse<X>>(){}. Otherwise getGenericSuperclass returns a
        // Class and the cast throws.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(response.body().charStream(), type);
    }

    @Override
    public void onSuccess(T t, Call call, Response response) {
        // A subclass overriding onSuccess must call super, or the dialog stays open.
        dismiss();
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        dismiss();
        ToastUtils.showShortToast("网络请求失败");
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
