/*
 * Posts a friend request with the user's token, the target id and the message. It reads status and
 * info from the JSON reply and routes the result to the attached view. When no view is attached,
 * the reply is parsed but ignored, so no toast is shown either.
 */
package com.dorromex.singlegroup.ui.home.freelove;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.net.StringCallback;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatPresenter implements ChatContract.Presenter {
    Context context;
    ChatContract.View view;

    public ChatPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull ChatContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void post_apply_friend(String user_friend_id, String friend_apply_msg) {
        HttpParams httpParams = new HttpParams();
        // Unlike HomeCollectPresenter, the token is always added here, even when no user is
        // stored.
        httpParams.put("token", AccountUtils.getUserToken(context));
        httpParams.put("user_friend_id", user_friend_id);
        httpParams.put("friend_apply_msg", friend_apply_msg);

        OkGoRequest.post("http://app.example/User/Friend/post_apply_friend", context, httpParams, new StringCallback<String>() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network error only reaches the superclass handler. The view gets no callback.
                super.onError(call, response, e);
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt yields 0 for a missing or non-numeric status, so such replies fall to
                    // the toast branch.
                    int status = jsonObject.optInt("status");
                    String info = jsonObject.optString("info");
                    if (view != null) {
                        if (status == 1) {
                            // The view is finished before the toast. The toast does not depend on
                            // the activity, so it still shows.
                            view.post_apply_friendSuccess();
                            ToastUtils.showShortToast(info);
                        } else if (status == 2) {
                            // A status of 2 with an empty info shows nothing at all.
                            if (!TextUtils.isEmpty(info)) {
                                view.post_apply_friends_have_applied(info);
                            }
                        } else {
                            ToastUtils.showShortToast(info);
                        }
                    }

                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged. The user sees no message.
                    e.printStackTrace();
                }
            }
        });
    }
}
