/*
 * Loads one post's details for the attached view. lists posts the stored token and the post id,
 * then passes the parsed data to showData, or calls onEmpty when the response carries none.
 * attachView must come before lists for the result to arrive. After detachView, late responses are
 * dropped.
 */
package com.dorromex.singlegroup.ui.find;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class CircleDetailPresenter implements CircleDetailContract.Presenter {
    CircleDetailContract.View mView;

    Context context;

    public CircleDetailPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void lists(String community_id) {
        // Without a stored token no request is made, and the view gets neither showData nor
        // onEmpty.
        if(TextUtils.isEmpty(AccountUtils.getUserToken(context))){
            return;
        }
        HttpParams httpParams=new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context));
        httpParams.put("community_id",community_id);
        OkGoRequest.post("http://app.example/index.php/Api/Community/details", context, httpParams,new JsonCallback<LazyResponse<CircleDetailBean>>(context,true){
            @Override
            public void onSuccess(LazyResponse<CircleDetailBean> list, Call call, Response response) {
                super.onSuccess(list, call, response);
                // The view may have been detached while the request was in flight.
                if (mView == null) {
                    return;
                }
                // A null wrapper and a wrapper with null data both count as empty.
                if(list!=null && list.getData()!=null){
                    mView.showData(list.getData());

                }else{
                    mView.onEmpty();
                }
            }
        });
    }
    @Override
    public void attachView(@NonNull CircleDetailContract.View view) {
        this.mView=view;
    }

    @Override
    public void detachView() {
        this.mView=null;
    }
}
