/*
 * Fetches the current user's friend list page by page, and the number of new friend applications,
 * and reports both to the attached MyFriendContract view. Both requests send the stored user
 * token. The list request also sends a fixed type of 1 and the page number as "p". List results
 * and errors reach refreshData and onNetError only while a view is attached.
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

public class MyFriendPresenter implements MyFriendContract.Presenter {
    /**
     * Set by attachView and cleared by detachView. The lists callbacks check it before using it.
     */
    MyFriendContract.View mView;
    Context mContext;

    public MyFriendPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(@NonNull MyFriendContract.View view) {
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
        httpParams.put("type", 1);
        httpParams.put("p", page);
        OkGoRequest.post("http://app.example/User/Friend/get_user_friend_list", mContext, httpParams, new JsonCallback<LazyResponse<List<SortModel>>>() {
            @Override
            public void onSuccess(LazyResponse<List<SortModel>> been, Call call, Response response) {
                super.onSuccess(been, call, response);
                if (mView != null) {
                    // The data may be null or empty; refreshData handles both cases.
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

    /**
     * 是否有好友申请记录
     */
    @Override
    public void getApplyRecordNum() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(mContext));
        OkGoRequest.post("http://app.example/User/Friend/haveNewFriendApplyRecord", mContext, httpParams, new JsonCallback<LazyResponse<String>>() {
            @Override
            public void onSuccess(LazyResponse<String> stringLazyResponse, Call call, Response response) {
                super.onSuccess(stringLazyResponse, call, response);
                // The server sends the count as a string, which is parsed to an int. A count of
                // zero or less becomes -1, which the view treats as nothing to show. Example: "3"
                // shows 3, while "0" sends -1.
                int num = Integer.parseInt(stringLazyResponse.getData());
                if (num > 0) {
                    mView.showApplyRecordNum(num);
                } else {
                    mView.showApplyRecordNum(-1);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed count request only runs the base error handling, so the badge keeps its
                // current state.
                super.onError(call, response, e);
            }
        });
    }
}
