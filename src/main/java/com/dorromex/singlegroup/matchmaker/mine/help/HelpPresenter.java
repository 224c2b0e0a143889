/*
 * Fetches one page of help entries for the attached view by posting the user token, a fixed type
 * of 4 and the page number. The data from a successful reply goes to showData as it is, even when
 * empty, and a failed request calls onNetError. Both calls are skipped once detachView has cleared
 * the view, so replies that arrive after the screen is gone are dropped.
 */
package com.dorromex.singlegroup.matchmaker.mine.help;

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

public class HelpPresenter implements HelpContract.Presenter {
    Context context;
    HelpContract.View mView;

    public HelpPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void lists(int p) {
        HttpParams httpParams = new HttpParams();
        // The token is read on every call, so a change of login applies to the next page
        // requested.
        httpParams.put("token", AccountUtils.getUserToken(context), new boolean[0]);
        httpParams.put("type", 4, new boolean[0]);
        httpParams.put("p", p, new boolean[0]);
        OkGoRequest.post("https://app.example/index.php/Api/Push/get_push_list", context, httpParams, new JsonCallback<LazyResponse<List<HelpBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<HelpBean>> been, Call call, Response response) {
                // The base callback runs first; the view is called only while one is still
                // attached.
                super.onSuccess(been, call, response);
                if (mView != null) {
                    mView.showData(been.getData());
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
    public void attachView(@NonNull HelpContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
