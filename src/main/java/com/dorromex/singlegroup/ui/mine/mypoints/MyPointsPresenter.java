/*
 * Fetches one page of point records per call by posting the user token and the page number p, then
 * forwards the result to the attached view. On success the record list goes to showData, and the
 * response's info string, shown as the balance, goes to showAllPoint. On error the view gets
 * onNetError.
 */
package com.dorromex.singlegroup.ui.mine.mypoints;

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

public class MyPointsPresenter implements MyPointsContract.Presenter {
    MyPointsContract.View mView;
    Context context;
    public  MyPointsPresenter(Context context){
        this.context=context;
    }

    @Override
    public void lists(int p) {
        HttpParams httpParams=new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context),new boolean[0]);
        httpParams.put("p",p,new boolean[0]);
        OkGoRequest.post("https://app.example/User/User/myConsumptionRecords", context, httpParams, new JsonCallback<LazyResponse<List<MyPointsBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<MyPointsBean>> been, Call call, Response response) {
                super.onSuccess(been, call, response);
                // The view may have been detached while the request was in flight, so results are
                // dropped when mView is null.
                if (mView!=null){
                    mView.showData(been.getData());
                    // showData runs before showAllPoint, so the list is updated first and the
                    // balance second.
                    mView.showAllPoint(been.getInfo());
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView!=null){
                    mView.onNetError();
                }
            }
        });
    }

    @Override
    public void attachView(@NonNull MyPointsContract.View view) {
        // The view is set after construction; until attachView is called, lists still sends
        // requests but their results are ignored.
        mView=view;
    }

    @Override
    public void detachView() {
        mView=null;
    }
}
