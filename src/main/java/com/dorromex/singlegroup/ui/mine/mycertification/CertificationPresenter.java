/*
 * Builds form parameters for a certification submission and posts them to a single
 * realAuthentication endpoint. On a parsed reply, the presenter toasts the server's info text and,
 * when status is 1, closes the view. The File overload takes its type from the caller and adds
 * education only for type 4. The String overload always sends type 5. attachView must run before
 * either submit method, because both the submit and callback paths call into view.
 */
package com.dorromex.singlegroup.ui.mine.mycertification;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.net.StringCallback;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificationPresenter implements CertificationContract.Presenter{

    CertificationContract.View view;

    Context context;
    @Override
    public void attachView(@NonNull CertificationContract.View view) {
        this.view = view;
    }

    public CertificationPresenter(Context context) {
        this.context = context;

    }

    @Override
    public void detachView() {

    }

    @Override
    public void realAuthentication(int type, File card_logo, String education,String token) {

        // Loading is shown before the request. Every callback path in netRequest hides it again,
        // including a reply that cannot be parsed.
        view.showLoading();
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", type);
        httpParams.put("card_logo", card_logo);
        httpParams.put("token", token);



        // Type 4 is the education item as numbered in MyCertificationActivity. For every other
        // type, the education argument is not sent at all.
        if (type==4){

            httpParams.put("education", education);
        }
        netRequest(httpParams);

    }

    @Override
    public void realAuthentication(String card_logo, String token) {

        // Unlike the File overload, this one does not call showLoading, although netRequest's
        // callbacks still call hideLoading.
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", 5);
        httpParams.put("card_logo", card_logo);
        httpParams.put("token", token);
        netRequest(httpParams);

    }

    private void netRequest(HttpParams httpParams) {
        OkGoRequest.post("http://api.example/User/User/realAuthentication",context,httpParams,new StringCallback<String>() {
            @Override
            public void onSuccess(String  s, Call call, Response response) {
                JSONObject jsonObject=null;
                try {
                    jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If parsing failed, jsonObject is still null here. The method then only hides
                // loading and shows no toast.
                if (jsonObject == null) {
                    view.hideLoading();
                    return;
                }
                // optInt returns 0 when status is missing, so a reply without it counts as
                // failure. The info text is toasted in both branches, but only status 1 closes the
                // view.
                if (jsonObject.optInt("status")==1){
                    ToastUtils.showShortToast( jsonObject.optString("info"));
                    view.finish();
                }else {
                    ToastUtils.showShortToast( jsonObject.optString("info"));
                }
                view.hideLoading();

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // No toast is shown here on a network error; this path only hides loading.
                view.hideLoading();
            }
        });
    }
}
