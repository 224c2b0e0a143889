/*
 * Loads one page of pairing candidates. home_page posts the token, page, type and address, and the
 * reply goes to the attached view either as data plus info text, or through onNetError when the
 * request fails. attachView has to run first; detachView sets the view to null so that late
 * replies are dropped.
 */
package com.dorromex.singlegroup.ui.mine.platformpairing;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PairPresenter implements PairContract.Presenter {
    Context context;

    PairContract.View mView;
    public PairPresenter(Context context){
        this.context=context;

    }
    @Override
    public void attachView(@NonNull PairContract.View view) {
        mView=view;
    }

    @Override
    public void detachView() {
        mView=null;
    }

    @Override
    public void home_page(int p,int type,String user_address) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context),new boolean[0]);
        // p is sent exactly as the activity passes it, so the activity alone decides which page is
        // requested.
        httpParams.put("p", p,new boolean[0]);
        httpParams.put("type", type,new boolean[0]);
        httpParams.put("user_address", user_address,new boolean[0]);
        OkGoRequest.post("https://api.example/User/User/guaranteePairing", context, httpParams, new JsonCallback<LazyResponse<List<PairBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<PairBean>> been, Call call, Response response) {
                // No status check is made here; showData itself turns a null or empty list into
                // the empty view.
                super.onSuccess(been, call, response);
                if(mView!=null){
                    mView.showData(been.getData(),been.getInfo());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Any request or parse failure is reported as onNetError, which on page 1 clears
                // the grid and on later pages steps p back.
                super.onError(call, response, e);
                if(mView!=null){
                    mView.onNetError();
                }
            }
        });
    }
}
