/*
 * Fetches one page of the logged-in user's reward items and passes the result to the attached
 * view. An empty first page goes to onEmpty, any other success goes to showData, and a failure
 * goes to onNetError. attachView must be called before singleRewardList. After detachView,
 * responses that arrive late are dropped.
 */
package com.dorromex.singlegroup.matchmaker.reward;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MatchmakerRewardPresenter implements MatchmakerRewardContract.Presenter {
    Context context;
    MatchmakerRewardContract.View mView;
    public MatchmakerRewardPresenter(Context context) {
        this.context=context;
    }

    @Override
    public void attachView(@NonNull MatchmakerRewardContract.View view) {
        mView=view;
    }

    @Override
    public void detachView() {
        mView=null;
    }

    @Override
    public void singleRewardList(int p) {
        // With no token, a login prompt is shown and no request is sent, so the view receives no
        // callback.
        if (TextUtils.isEmpty(AccountUtils.getUserToken(context))) {
            ToastUtils.showShortToastSafe("请先登录");
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context));
        httpParams.put("p", p);
        OkGoRequest.post("https://app.matchmaker.example/Matchmaker/Task/singleRewardList",context,httpParams,
                new JsonCallback<LazyResponse<List<RewardBean>>>(context,false) {
                    @Override
                    public void onSuccess(LazyResponse<List<RewardBean>> bean, Call call, Response response) {
                        super.onSuccess(bean, call, response);
                        List<RewardBean> rewardBeans = bean.getData();
                        // This stops a response from reaching a view that was detached while the
                        // request was in flight.
                        if (mView == null)
                            return;
                        // Only page 1 counts as empty. A later page with no items still goes to
                        // showData as an empty list.
                        if (p == 1 && rewardBeans.size()==0) {
                            mView.onEmpty();
                        } else {
                            mView.showData(rewardBeans);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null)
                            mView.onNetError();
                    }

                });
    }
}
