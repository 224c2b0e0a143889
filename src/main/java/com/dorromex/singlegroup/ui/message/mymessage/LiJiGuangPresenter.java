/*
 * Sends the page number and type as "p" and "type" parameters to the advert endpoint through
 * OkGoRequest, then forwards the outcome to the attached view. On success the response's data list
 * goes to showData, and on error the view's onNetError is called. Both callbacks check mView
 * first, so a response that arrives after detachView is dropped without touching the screen.
 */
package com.dorromex.singlegroup.ui.message.mymessage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.message.bean.AdvertBean;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LiJiGuangPresenter implements LiJiGuangContract.Presenter {
    LiJiGuangContract.View mView;
    Context context;

    public LiJiGuangPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull LiJiGuangContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void advert(int p,int type) {

        HttpParams params = new HttpParams();
        params.put("p",p);
        params.put("type",type);
        Log.e("TAG", "参数p: "+p+"type:"+type );
        OkGoRequest.post("http://app.example/index.php/User/Public/advert", context, params, new JsonCallback<LazyResponse<List<AdvertBean>>>() {

            @Override
            public void onSuccess(LazyResponse<List<AdvertBean>> advertBeans, Call call, Response response) {
                super.onSuccess(advertBeans, call, response);
                if (mView != null) {
                    // getData may be null or empty; the activity's showData treats either case as
                    // the end of the data.
                    mView.showData(advertBeans.getData());
                }
                Log.e("TAG", "网络请求成功 ");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null) {
                    // The activity uses this to clear the list on page 1, or to roll back page and
                    // mark load-more as failed on a later page.
                    mView.onNetError();
                }
                Log.e("TAG", "网络请求失败 ");
            }
        });
    }
}
