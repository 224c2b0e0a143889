/*
 * Presenter for friend search, which sends the search request and passes the result to the
 * attached view. lists posts the user token, the page and the keyword through OkGoRequest. A
 * success passes the response data to showData, and an error calls onNetError. attachView must run
 * before results can reach a view, and detachView sets mView to null so later responses are
 * dropped.
 */
package com.dorromex.singlegroup.ui.message.myfriend;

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

public class AddTwoFriendsPresenter implements AddTwoFriendsContract.Presenter {
    AddTwoFriendsContract.View mView;

    Context context;

    public AddTwoFriendsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void lists(int p, String s) {
        HttpParams params = new HttpParams();
        // The token comes from AccountUtils for the current context.
        params.put("token", AccountUtils.getUserToken(context), new boolean[0]);
        params.put("p", p, new boolean[0]);
        params.put("keywords", s, new boolean[0]);
        OkGoRequest.post("https://app.api.example/User/Friend/searchFriends", context, params, new JsonCallback<LazyResponse<List<AddTwoFriendsBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<AddTwoFriendsBean>> listLazyResponse, Call call, Response response) {
                super.onSuccess(listLazyResponse, call, response);
                // The check means a response that arrives after detachView is ignored.
                if (mView != null) {
                    // getData may be null. showData handles null by clearing the list and showing
                    // the empty view.
                    mView.showData(listLazyResponse.getData());

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null) {
                    // onNetError runs after the base error handling, so the view can reset its
                    // list.
                    mView.onNetError();
                }
            }
        });
    }

    @Override
    public void getMinePage(String user_id) {


    }

    @Override
    public void attachView(@NonNull AddTwoFriendsContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
