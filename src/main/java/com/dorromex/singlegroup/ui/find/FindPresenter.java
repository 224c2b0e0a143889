/*
 * Fetches an advert for the find screen over HTTP and hands the parsed result to the
 * FindContract.View attached to it. getAdvert's response is dropped unless attachView was called
 * first. Success goes to showAdvert and failure goes to onNetError.
 */
package com.dorromex.singlegroup.ui.find;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.message.bean.AdvertBean;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class FindPresenter implements FindContract.Presenter {

    Context context;
    FindContract.View findView;



    public FindPresenter(Context context) {
        this.context = context;

    }

    @Override
    public void attachView(@NonNull FindContract.View view) {
        this.findView = view;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void getAdvert(int type) {
        // The type is sent as a form parameter; FindFragment always passes 4.
        HttpParams httpParams = new HttpParams();
        httpParams.put("type",type);
        OkGoRequest.post("http://app.example/index.php/User/Public/advert", context, httpParams, new JsonCallback<LazyResponse<AdvertBean>>() {
            @Override
            public void onSuccess(LazyResponse<AdvertBean> advertBeanLazyResponse, Call call, Response response) {
                super.onSuccess(advertBeanLazyResponse, call, response);
                AdvertBean advertBean =new AdvertBean();
                // The null check covers a response arriving while no view is attached.
                if (findView!=null){
                    // getData may be null, and the view treats that as the signal to hide the
                    // banner.
                    findView.showAdvert(advertBeanLazyResponse.getData());
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Failures go to onNetError instead of showAdvert, so the banner keeps its last
                // state.
                super.onError(call, response, e);
                if (findView!=null){
                    findView.onNetError();
                }
            }
        });
    }
}
