/*
 * Runs the user search for the screen and sends results to the attached SearchContract.View.
 * startSearch posts the logged-in user's token and the keywords to the friend-search endpoint. A
 * status of 1 hands the data to the view, any other status shows the server's info text, and a
 * request error shows a network toast. attachView sets mView and detachView clears it, so
 * responses that arrive after detach are dropped.
 */
package com.dorromex.singlegroup.ui.home.search;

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

public class SearchPresent implements SearchContract.Present {
    SearchContract.View mView ;
    Context context;
    public SearchPresent(Context context){
        this.context = context;
    }
    @Override
    public void attachView(@NonNull SearchContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void startSearch(String keywords) {
        // With no logged-in user nothing is sent, and the view gets no callback and no message.
        if(AccountUtils.getUser(context)==null){
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUser(context).getToken());
        httpParams.put("keywords",keywords);
        OkGoRequest.post("https://app.example/User/Friend/searchFriends", context, httpParams, new JsonCallback<LazyResponse<List<SearchUserBean>>>(context, true) {

            @Override
            public void onSuccess(LazyResponse<List<SearchUserBean>> bean, Call call, Response response) {
                super.onSuccess(bean, call, response);
                if(bean.getStatus()==1){
                    List<SearchUserBean> homeDataBeans = bean.getData();
                    // The response can arrive after the activity has detached the view.
                    if(mView!=null){
                        mView.showData(homeDataBeans);
                    }
                }else{
                    ToastUtils.showShortToast(bean.getInfo());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShortToastSafe("网络连接异常,请稍后重试");
            }
        });
    }
}
