/*
 * Sends authenticated POST requests for a reward's details and for a recommendation, then reports
 * the results to an attached view. attachView must run before any result can reach the view.
 * detachView clears the view, and each success callback checks for that, so responses that arrive
 * after detach are dropped. Both requests read the user token from AccountUtils and skip the
 * network call entirely when it is empty.
 */
package com.dorromex.singlegroup.matchmaker.message;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class RewardDeatilsPresenter implements RewardDetailsContract.Presenter {

    /**
     * Set by attachView and cleared by detachView; callbacks read it when a response arrives, so
     * it may be null at that point.
     */
    RewardDetailsContract.View mView;
    Context context;

    /**
     * The context is used to read the token and also as the request and callback context.
     */
    public RewardDeatilsPresenter(Context context){
        this.context = context;
    }



    @Override
    public void attachView(@NonNull RewardDetailsContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void rewardDetails(String id) {
        // With no stored token, no request is sent and the view receives nothing, not even an
        // error.
        if (TextUtils.isEmpty(AccountUtils.getUserToken(context)))
            return;
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken(context));
        params.put("id", id);
        // The response body is parsed as a LazyResponse wrapping a RewardDetailsBean, and its data
        // part is handed to the view.
        OkGoRequest.post("https://app.example/Matchmaker/Task/rewardDetails",
                context,
                params,
                new JsonCallback<LazyResponse<RewardDetailsBean>>(context,true){
                    @Override
                    public void onSuccess(LazyResponse<RewardDetailsBean> bean, Call call, Response response) {
                        super.onSuccess(bean, call, response);
                        // The view may have been detached while the request was in flight; without
                        // this check showData would be called on null.
                        if (mView == null)
                            return;
                        mView.showData(bean.getData());
                    }
                }
        );
    }

    @Override
    public void reward(String user_id, String user_pay_pwd) {

    }

    @Override
    public void recommend(String id, String recommend_user_id) {
        if (TextUtils.isEmpty(AccountUtils.getUserToken(context)))
            return;
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken(context));
        params.put("id", id);
        // Sends the same token and id as rewardDetails, plus the user being recommended.
        params.put("recommend_user_id",recommend_user_id);
        OkGoRequest.post("https://app.example/Matchmaker/Task/recommend",
                context,
                params,
                new JsonCallback<LazyResponse<Void>>(context,true){
                    @Override
                    public void onSuccess(LazyResponse<Void> bean, Call call, Response response) {
                        super.onSuccess(bean, call, response);
                        if (mView == null)
                            return;
                        // This response carries no data, only an info message, which is shown as a
                        // short toast instead of being passed to the view.
                        ToastUtils.showShortToast(bean.getInfo());
                    }
                }
        );
    }
}
