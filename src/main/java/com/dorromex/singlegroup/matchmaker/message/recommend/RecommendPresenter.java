/*
 * Fetches one page of singles for a task and hands the reply to whichever view is attached.
 * mySingleGroup posts the stored token, the page as "p" and the task id. On success it passes the
 * response data to showData; on failure it calls onNetError. Both calls are skipped while no view
 * is attached, so after detachView, late replies no longer reach the activity.
 */
package com.dorromex.singlegroup.matchmaker.message.recommend;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.singlegroup.matchmaker.mine.single.MySingleBean;
import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RecommendPresenter implements RecommendContract.Presenter {
    /**
     * Null until attachView and again after detachView; both network callbacks check it before
     * use.
     */
    RecommendContract.View mView;
    Context context;
    public RecommendPresenter(Context context) {
        this.context = context;
    }


    @Override
    public void attachView(@NonNull RecommendContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void mySingleGroup(int page, String task_id) {
        HttpParams httpParams= new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context));
        // Page numbers start at 1; the activity sends 1 on refresh and higher values on load-more.
        httpParams.put("p",page);
        httpParams.put("task_id",task_id);
        OkGoRequest.post("https://app.example/Matchmaker/User/mySingleGroup", context, httpParams, new JsonCallback<LazyResponse<List<MySingleBean>>>() {
            @Override
            public void onSuccess(LazyResponse<List<MySingleBean>> been, Call call, Response response) {
                super.onSuccess(been, call, response);
                if (mView!=null){
                    // The data is passed on unchecked and may be null or empty; showData handles
                    // both by ending load-more.
                    mView.showData(been.getData());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView!=null){
                    // Only onNetError is called here, so the view rolls back a failed later page
                    // itself.
                    mView.onNetError();
                }
            }
        });

    }
}
