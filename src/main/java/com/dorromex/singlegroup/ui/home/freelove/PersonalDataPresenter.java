/*
 * Backs a personal-data screen: each presenter method builds form parameters that include the user
 * token from AccountUtils, posts them through OkGoRequest to one endpoint, and reports the reply
 * to the attached view. attachView and detachView set and clear the shared mView field, and each
 * callback that touches the view first checks it for null, so a reply that arrives after
 * detachView is dropped. Profile and follow replies are parsed by JsonCallback into LazyResponse,
 * while complaint and alias replies arrive as raw strings read with JSONObject.
 */
package com.dorromex.singlegroup.ui.home.freelove;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorromex.singlegroup.net.CommonResult;
import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDataPresenter implements PersonalDataContract.Presenter {

    /**
     * Context used for the token lookup, the request and the JsonCallback, held for the
     * presenter's whole life.
     */
    Context mContext;
    /**
     * Attached view, null before attachView and after detachView.
     */
    PersonalDataContract.View mView;

    public PersonalDataPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void attachView(@NonNull PersonalDataContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * 获取个人信息
     */
    @Override
    public void getUserInfo(String user_id,String user_emchat_name) {

        // Parameter choice: user_id wins when non-empty, and user_emchat_name is sent only when
        // user_id is empty. If both are empty only the token goes out. Example: ("", "abc") sends
        // token and user_emchat_name=abc.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(mContext));
        if (!TextUtils.isEmpty(user_id)) {
            httpParams.put("user_id", user_id);
        }else{
            if (!TextUtils.isEmpty(user_emchat_name))
            {
                httpParams.put("user_emchat_name",user_emchat_name);
            }
        }

        OkGoRequest.post("http://app.example/User/User/getUserInfo",
                mContext,
                httpParams,
                new JsonCallback<LazyResponse<PersonalDataBean>>(mContext, true) {
                    @Override
                    public void onSuccess(LazyResponse<PersonalDataBean> been, Call call, Response response) {
                        super.onSuccess(been, call, response);
                        // A reply may land after the screen detached, and this check keeps
                        // showData off a null view.
                        if (mView != null) {
                            mView.showData(been.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A network or parse failure is reported to the view as onNetError after
                        // the base callback's own handling.
                        super.onError(call, response, e);
                        if (mView != null) {
                            mView.onNetError();
                        }
                    }
                });

    }

    /**
     * 投诉群
     */
    @Override
    public void complaintCommunity(String id, int type, String complaint_classify) {
        // The id, type and complaint_classify values are put without any emptiness check.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(mContext));
        httpParams.put("id", id);
        httpParams.put("type", type);
        httpParams.put("complaint_classify", complaint_classify);
        OkGoRequest.post("http://app.example/Api/Community/complaintCommunity",
                mContext,
                httpParams,
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // The body is parsed by hand. Status 1 and any other status both toast
                            // the server's info text and call tipUser, so the view is told the
                            // outcome either way.
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optInt("status") == 1)//成功
                            {
                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                if (mView != null) {
                                    mView.tipUser();
                                }
                            } else {
                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                if (mView != null) {
                                    mView.tipUser();
                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON only prints the stack trace, so no toast is
                            // shown and the view is not called.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Transport failures go only to the base StringCallback, and the view gets
                        // no callback here.
                        super.onError(call, response, e);

                    }
                });
    }

    /**
     * 添加备注
     */
    @Override
    public void addAlias(String user_friend_id, String friend_alias) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(mContext));
        httpParams.put("user_friend_id", user_friend_id);
        httpParams.put("friend_alias", friend_alias);
        OkGoRequest.post("http://app.example/User/Friend/addAlias",
                mContext,
                httpParams,
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only status 1 makes the view refresh the displayed nickname. Any
                            // other status just toasts the server's info text.
                            if (jsonObject.optInt("status") == 1)//成功
                            {
                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                if (mView != null) {
                                    mView.refreshUsernick();
                                }
                            } else {
                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Failures reach only the base callback, so the nickname is not refreshed
                        // and the view is not told.
                        super.onError(call, response, e);

                    }
                });
    }


    /**
     * 新增关注
     */
    @Override
    public void addFocus(String user_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(mContext));
        // An empty or null user_id ends the method before any request, so the view receives
        // neither liftFocusData nor onNetError.
        if (!TextUtils.isEmpty(user_id)) {
            httpParams.put("user_id", user_id);

        }else {
            return;
        }

        OkGoRequest.post("http://app.example/User/Friend/addConcern",
                mContext,
                httpParams,
                new JsonCallback<LazyResponse<Void>>(mContext, true) {
                    @Override
                    public void onSuccess(LazyResponse<Void> been, Call call, Response response) {
                        super.onSuccess(been, call, response);
                        if (mView != null) {
                            // Status and info are copied out of the LazyResponse into a
                            // CommonResult so the view gets a plain status/info pair. The Void
                            // data part carries nothing.
                            CommonResult result = new CommonResult();
                            result.setInfo(been.getInfo());
                            result.setStatus(been.getStatus());
                            mView.liftFocusData(result);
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
