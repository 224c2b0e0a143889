/*
 * Loads the signed-in user's own posts one page at a time and hands them to an attached view.
 * lists sends the stored token and the page number to the server. The JSON callback then passes
 * the parsed list to showData, or reports failure through onNetError. attachView sets mView and
 * detachView clears it, and both callbacks check it, so a response that arrives after detach is
 * dropped.
 */
package com.dorromex.singlegroup.ui.find.mynote;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.find.countrywide.bean.PostMessageBean;
import com.dorromex.singlegroup.util.AccountUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyNotePresenter implements MyNoteContract.Presenter {
    Context context;
    MyNoteContract.View mView;

    public MyNotePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void lists(int p) {
        // Without a saved token nothing is requested and the view is never called back, so it
        // receives neither data nor an error.
        if (TextUtils.isEmpty(AccountUtils.getUserToken(context))) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context));
        httpParams.put("p", p);
        // p is sent unchanged as the page number, and the data field of the response is read as
        // the list of posts.
        OkGoRequest.post("http://app.example/Api/Community/get_my_community_list_1_1", context, httpParams, new JsonCallback<LazyResponse<List<PostMessageBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<PostMessageBean>> list, Call call, Response response) {
                super.onSuccess(list, call, response);
                if (mView == null) {
                    return;
                }
                mView.showData(list.getData());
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
    public void attachView(@NonNull MyNoteContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
