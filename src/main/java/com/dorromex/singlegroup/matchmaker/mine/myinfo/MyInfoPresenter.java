/*
 * Sends the photo-info requests for the attached view and hands the results back to it.
 * get_user_photo2 loads an InfoBean and passes it to getPhotoSucess, or calls onNetError on
 * failure. editUserInfo posts parameters built by the caller and asks the view to refresh when
 * status is 1. delUserPhoto deletes a photo and, on status 1, reloads the photos using the stored
 * type. That type is set only by the two-argument constructor, so the one-argument constructor
 * leaves it at 0.
 */
package com.dorromex.singlegroup.matchmaker.mine.myinfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class MyInfoPresenter implements MyInfoContract.Presenter {

    Context context;
    MyInfoContract.View mView;
    int type;
    public MyInfoPresenter(Context context){
        this.context = context;
    }

    public MyInfoPresenter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void attachView(@NonNull MyInfoContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void get_user_photo2(int ptype) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken(context));
        params.put("ptype", ptype);
        OkGoRequest.post("http://app.example/Matchmaker/User/get_user_photo", context, params, new JsonCallback<LazyResponse<InfoBean>>(context, true) {
            @Override
            public void onSuccess(LazyResponse<InfoBean> infoBeanLazyResponse, Call call, Response response) {
                super.onSuccess(infoBeanLazyResponse, call, response);
                if (mView != null)
                mView.getPhotoSucess(infoBeanLazyResponse.getData());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null)
                mView.onNetError();
            }
        });
    }

    @Override
    public void editUserInfo(HttpParams params) {
        // Sends params exactly as given. Unlike the other two requests, no token is added here, so
        // the caller must supply every field.
        OkGoRequest.post("http://app.example/Matchmaker/User/editUserInfo", context, params, new JsonCallback<LazyResponse<Void>>() {
            @Override
            public void onSuccess(LazyResponse<Void> voidLazyResponse, Call call, Response response) {
                super.onSuccess(voidLazyResponse, call, response);
                Log.d("TAG", "上传单生封面成功");
                // The server's info message is shown whether or not the edit succeeded, and only
                // status 1 triggers refreshActivity.
                ToastUtils.showShortToast(voidLazyResponse.getInfo());
                if (mView != null && voidLazyResponse.status == 1)
                    mView.refreshActivity();
            }
        });
    }

    @Override
    public void delUserPhoto(String id,int state) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken(context));
        params.put("id",id);
        params.put("state",state);
        // Uses the type stored at construction, not a value passed per call.
        params.put("ptype",type);
        OkGoRequest.post("http://app.example/Matchmaker/User/del_user_photo", context, params, new JsonCallback<LazyResponse<Void>>(context,true) {
            @Override
            public void onSuccess(LazyResponse<Void> bean, Call call, Response response) {
                super.onSuccess(bean, call, response);
                // A detached view skips both the toast and the reload.
                if (mView == null){
                    return;
                }

                ToastUtils.showShortToast(bean.getInfo());
                if (bean.getStatus() == 1){
                    // Reloads the whole photo list, so the view gets the new state through
                    // getPhotoSucess. Any status other than 1 leaves the shown list unchanged.
                    get_user_photo2(type);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView == null){
                    return;
                }
            }
        });
    }
}
