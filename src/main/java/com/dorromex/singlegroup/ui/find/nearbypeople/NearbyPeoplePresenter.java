/*
 * Posts one nearby-people request per call with the stored user token, the page number and the
 * coordinates, then passes the outcome to the attached view. attachView must be called before
 * getNearbyPeopleLists, because both callbacks use the view field directly. Success passes the
 * response data, which may be null or empty, to showData; a failure shows a toast and calls
 * onNetError.
 */
package com.dorromex.singlegroup.ui.find.nearbypeople;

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

public class NearbyPeoplePresenter implements NearbyPeopleContract.Presenter {
    Context context;
    NearbyPeopleContract.View view;

    public NearbyPeoplePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull NearbyPeopleContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void getNearbyPeopleLists(int page,String lng,String lat) {

        HttpParams params = new HttpParams();
        // The token is read on every call, so each request carries the token stored at that
        // moment.
        params.put("token", AccountUtils.getUserToken(context), new boolean[0]);//用户toke

        // The page goes out as "p", the same counter the activity keeps and adjusts.
        params.put("p", page, new boolean[0]);
        params.put("lng", lng, new boolean[0]);
        params.put("lat",lat, new boolean[0]);


        OkGoRequest.post("https://app.example/User/User/nearPeople", context, params, new JsonCallback<LazyResponse<List<NearbyPeopleBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<NearbyPeopleBean>> lazyResponse, Call call, Response response) {
                super.onSuccess(lazyResponse, call, response);

                // The data list is passed on without checks; showData handles null and empty lists
                // itself.
                view.showData(lazyResponse.getData());


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Failure shows a toast and lets the view stop its refresh or load-more.
                ToastUtils.showShortToastSafe("网络连接异常,请稍后重试");
                view.onNetError();
            }
        });
    }
}
