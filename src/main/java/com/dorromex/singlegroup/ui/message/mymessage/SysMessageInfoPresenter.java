/*
 * Fetches one system notice over HTTP and hands it to the attached view. attachView must come
 * before getSysMessageInfo for a reply to be shown. Both callbacks check mView for null, so a
 * reply that lands after detachView is ignored. The request carries the stored user token and the
 * notice id.
 */
package com.dorromex.singlegroup.ui.message.mymessage;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.message.bean.SysMessageListModel;
import com.dorromex.singlegroup.util.AccountUtils;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class SysMessageInfoPresenter implements SysMessageInfoContract.Presenter {

    private Context mContext;
    private SysMessageInfoContract.View mView;

    public SysMessageInfoPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(@NonNull SysMessageInfoContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * 消息详情，读取后即为已读
     */
    @Override
    public void getSysMessageInfo(String push_history_id) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken(mContext));
        params.put("push_history_id", push_history_id);
        // The reply type is LazyResponse<SysMessageListModel>, so getData yields a single notice
        // rather than a list.
        OkGoRequest.post("http://app.singlegroup.example/index.php/Api/Push/get_push_info", mContext, params, new JsonCallback<LazyResponse<SysMessageListModel>>(mContext, true) {
            @Override
            public void onSuccess(LazyResponse<SysMessageListModel> response, Call call, Response r) {
                super.onSuccess(response, call, r);
                // A successful reply without data shows nothing, and onEmpty is not called.
                if (mView != null && response.getData() != null) {
                    mView.showInfo(response.getData());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The base class handles the failure first, then the view is told.
                // SysMessageInfoActivity leaves onNetError empty, so the screen simply stays
                // blank.
                super.onError(call, response, e);
                if (mView != null) {
                    mView.onNetError();
                }
            }
        });
    }
}
