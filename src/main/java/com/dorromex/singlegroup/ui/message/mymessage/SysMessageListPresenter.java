/*
 * Sends the system-message list request and the delete-all request through OkGoRequest with the
 * user's token, then passes the decoded responses to the attached view. attachView sets mView and
 * detachView clears it; error callbacks reach the view only while it is attached.
 * getSysMessageList sends the category as the type parameter. delALLNotice calls the view only
 * when the response status is 1 and shows a toast otherwise.
 */
package com.dorromex.singlegroup.ui.message.mymessage;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.message.bean.SysMessageListModel;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SysMessageListPresenter implements SysMessageListContract.Presenter {

    private Context mContext;
    private SysMessageListContract.View mView;

    /**
     * The context is used to look up the user token and is passed to every request.
     */
    public SysMessageListPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(@NonNull SysMessageListContract.View view) {
        // The view must be attached before either request is made, because the success handlers
        // use mView directly.
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }


    @Override
    public void getSysMessageList(int page, int type_id) {

        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken(mContext));
        params.put("type", type_id);

        OkGoRequest.post("https://app.singlegroup.example/index.php/Api/Push/get_push_list", mContext, params, new JsonCallback<LazyResponse<List<SysMessageListModel>>>() {
            @Override
            public void onSuccess(LazyResponse<List<SysMessageListModel>> listLazyResponse, Call call, Response response) {
                super.onSuccess(listLazyResponse, call, response);
                // The data list from the response is passed straight to the view, which sorts it
                // into first-page or next-page handling.
                mView.getSysMessageListSuccess(listLazyResponse.getData());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The view may already have been detached when a late error arrives, so it is
                // checked first.
                if (mView != null) {
                    mView.onNetError();
                }
            }
        });


    }

    @Override
    public void delALLNotice() {

        HttpParams params=new HttpParams();
        params.put("token",AccountUtils.getUserToken(mContext));

        OkGoRequest.post("https://app.singlegroup.example/Api/Push/delALLNotice", mContext, params, new JsonCallback<LazyResponse<List<String>>>() {
            @Override
            public void onSuccess(LazyResponse<List<String>> stringLazyResponse, Call call, Response response) {
                super.onSuccess(stringLazyResponse, call, response);
                // Status 1 is the only case that clears the screen's list; any other status leaves
                // it and shows a failure toast.
                if (stringLazyResponse.getStatus()==1){
                    mView.delAllNotice();
                }else{
                    ToastUtils.showShortToast("清空通知失败");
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
}
