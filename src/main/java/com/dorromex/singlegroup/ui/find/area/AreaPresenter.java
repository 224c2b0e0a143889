/*
 * Sends the community-list request for AreaFragment, with the stored user token, page, type and
 * province text as parameters, and routes the parsed reply back to the attached view. The view is
 * held from attachView until detachView, and both callbacks drop replies that arrive after
 * detachView.
 */
package com.dorromex.singlegroup.ui.find.area;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.find.countrywide.bean.PostMessageBean;
import com.dorromex.singlegroup.util.AccountUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AreaPresenter implements AreaContract.Presenter{
    /**
     * Null after detachView; both callbacks check it before use.
     */
    AreaContract.View mView;
    Context context;

    public AreaPresenter(Context context) {
        this.context=context;
    }

    @Override
    public void attachView(@NonNull AreaContract.View view) {
        this.mView=view;
    }

    @Override
    public void detachView() {
        mView=null;
    }

    @Override
    public void lists( int p, String user_address, int type) {
        // With no stored token nothing is sent and the view gets no callback at all.
        if(TextUtils.isEmpty(AccountUtils.getUserToken(context))){
            return;
        }
        HttpParams params=new HttpParams();
        params.put("token",AccountUtils.getUserToken(context),new boolean[0]);
        params.put("p",p,new boolean[0]);
        params.put("type",type,new boolean[0]);
        // AreaFragment passes a province name here, or an empty string when it has no location or
        // the geocode failed.
        params.put("user_address",user_address,new boolean[0]);
        OkGoRequest.post("http://app.example/Api/Community/get_community_list_1_1",context,params,new JsonCallback<LazyResponse<List<PostMessageBean>>>(){

            @Override
            public void onSuccess(LazyResponse<List<PostMessageBean>> listLazyResponse, Call call, Response response) {
                super.onSuccess(listLazyResponse, call, response);
                if(mView==null){
                    return;
                }
                // A reply with no data goes to onEmpty, so showData never receives a null list.
                if(listLazyResponse==null || listLazyResponse.getData()==null){
                    mView.onEmpty();
                    return;
                }else{
                    mView.showData(listLazyResponse.getData());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if(mView!=null){
                    // Failures reported by the callback go to onNetError, which ends the pull and
                    // rolls back a later page.
                    mView.onNetError();
                }
            }
        });
    }
}
