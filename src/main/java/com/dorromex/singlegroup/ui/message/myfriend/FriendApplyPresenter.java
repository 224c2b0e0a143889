/*
 * Presenter for the list of pending friend applications. It fetches one page of applications and
 * sends a review decision for one application, identified by its id and an int type. Results go
 * back through the FriendApplyContract view callbacks. Each callback checks the view reference
 * first, so a response that arrives after detachView has cleared it is dropped. After a successful
 * review the view is told to reload, and the server's info text is shown as a toast.
 */
package com.dorromex.singlegroup.ui.message.myfriend;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.message.bean.FriendApplyBean;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FriendApplyPresenter implements FriendApplyContract.Presenter {
    /**
     * Set by attachView and cleared by detachView. Both network callbacks read it when they run,
     * so a response that arrives after detach does not reach the view.
     */
    FriendApplyContract.View mView;
    Context mContext;

    public FriendApplyPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(@NonNull FriendApplyContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void lists(int page) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(mContext));
        httpParams.put("p", page);
        // The page number is sent as "p". On success the decoded list is passed to the view
        // unchanged, even when it is null or empty.
        OkGoRequest.post("http://app.example/User/Friend/get_apply_friends_list", mContext, httpParams, new JsonCallback<LazyResponse<List<FriendApplyBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<FriendApplyBean>> been, Call call, Response response) {
                super.onSuccess(been, call, response);
                if (mView != null) {
                    mView.refreshData(been.getData());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null) {
                    mView.onNetError();
                }
            }
        });
    }

    @Override
    public void reviewed_friends(String friend_apply_id, int type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(mContext));
        httpParams.put("friend_apply_id", friend_apply_id);
        httpParams.put("type", type);
        // This callback is built with the context and a true flag through the two-argument
        // JsonCallback constructor. The lists request uses the no-argument form.
        OkGoRequest.post("http://app.example/User/Friend/reviewed_friends", mContext, httpParams, new JsonCallback<LazyResponse<List<Void>>>(mContext, true) {
            @Override
            public void onSuccess(LazyResponse<List<Void>> been, Call call, Response response) {
                super.onSuccess(been, call, response);
                if (mView != null) {
                    // The view reloads its data, so the reviewed application's new state is
                    // fetched again rather than patched locally.
                    mView.loadData();
                }
                // This runs even when the view is detached, since the toast needs no view.
                ToastUtils.showShortToast(been.getInfo());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null) {
                    mView.onNetError();
                }
            }
        });
    }
}
