/*
 * Loads one page of recommendations for the signed-in user and routes the result to the attached
 * view. lists posts the token and page number. An empty first page goes to onEmpty, any other
 * reply to showData, and request errors to onNetError. The view must be attached before replies
 * arrive, and replies that come after detachView are dropped.
 */
package com.dorromex.singlegroup.matchmaker.message;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OfferARewardPresenter  implements  OfferARewardContract.Presenter{
OfferARewardContract.View mView;
Context context;

    public OfferARewardPresenter(Context context) {
        this.context=context;
    }

    @Override
    public void attachView(@NonNull OfferARewardContract.View view) {
        mView=view;

    }

    @Override
    public void detachView() {
        mView=null;
    }

    @Override
    public void lists( final int  p) {

        // With no stored token the method returns without a request, so none of the view's
        // callbacks run.
        if(TextUtils.isEmpty(AccountUtils.getUserToken(context))){
            return;
        }

        HttpParams httpParams =new HttpParams();
        httpParams.put("token",AccountUtils.getUserToken(context));
        httpParams.put("p",p);
       OkGoRequest.post("https://api.example/Matchmaker/Task/recommendList", context, httpParams, new JsonCallback<LazyResponse<List<OfferARewardBean>>>() {
           @Override
           public void onSuccess(LazyResponse<List<OfferARewardBean>> listLazyResponse, Call call, Response response) {
               super.onSuccess(listLazyResponse, call, response);
               if(mView==null){
                   return;
               }
               // An empty later page goes to showData, which appends nothing and leaves the row
               // count unchanged. The next load-more check then finds fewer than p * 40 rows and
               // ends loading.
               if(p==1&&listLazyResponse.getData().size()==0){
                   mView.onEmpty();
               }else {
                   mView.showData(listLazyResponse.getData());
               }


           }

           @Override
           public void onError(Call call, Response response, Exception e) {
               super.onError(call, response, e);
               if(mView==null){
                   return;
               }
               // Request errors are reported through onNetError.
               mView.onNetError();
           }
       });

    }
}
