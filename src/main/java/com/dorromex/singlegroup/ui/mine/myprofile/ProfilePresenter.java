/*
 * Sends profile edits to the backend and keeps the cached login user in step with them. updateInfo
 * posts the basic profile and the partner conditions as two form requests, each built by
 * reflection from a bean's non-null declared fields. pendingRequests counts those two down so the
 * loading view is hidden when it reaches zero. updateAvator posts a single logo key, and when the
 * status is 1 with data it writes the returned logo into the cached LoginBean. attachView must run
 * before any update, since every path calls mView.
 */
package com.dorromex.singlegroup.ui.mine.myprofile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.Constants;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Field;

import okhttp3.Call;
import okhttp3.Response;

public class ProfilePresenter implements ProfileContract.Presenter {
    ProfileContract.View mView;
    Context context;
    /**
     * Last status returned by each profile request, where 1 means accepted; doAfterSuccess resets
     * both to 0 once either is 1.
     */
    int basicUpdateStatus;
    int partnerUpdateStatus;
    /**
     * Number of updateInfo requests still outstanding; the success callbacks and the partner error
     * callback decrement it.
     */
    private int pendingRequests;

    public ProfilePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull ProfileContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {

    }


    @Override
    public void updateInfo(BasicProfileBean basicProfileBean, PartnerConditionsBean partnerConditionsBean) {
        mView.showLoading();
        // Set before either request is sent, since each completion decrements it; for example 2
        // becomes 1 after the first success (still loading) and 0 after the second, which hides
        // the loading view.
        pendingRequests = 2;

        updateBasicProfile(basicProfileBean);
        updatePartnerConditions(partnerConditionsBean);
    }

    @Override
    public void updateAvator(String ossKey) {
        mView.showLoading();

        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(context));
        httpParams.put("user_logo", ossKey);

        OkGoRequest.post("http://backend.example/User/User/editUserInfo", context, httpParams, new JsonCallback<LazyResponse<UpdateAvatorBean>>() {
            @Override
            public void onSuccess(LazyResponse<UpdateAvatorBean> bean, Call call, Response response) {
                super.onSuccess(bean, call, response);

                // A status other than 1, or a missing payload, ends with the server's message and
                // leaves the cache untouched.
                if (bean.getStatus() != 1 || bean.getData() == null) {
                    mView.hideLoading();
                    ToastUtils.showShortToast(bean.getInfo());
                    return;
                }
                Log.e("TAG","执行成功："+bean.getData().getUser_logo());
                mView.hideLoading();
                ToastUtils.showShortToast(bean.getInfo());

                // The logo and its thumbnail are both set to the single returned value, and the
                // shared flag is raised before the bean is saved back.
                LoginBean loginBean = AccountUtils.getUser(context);
                loginBean.setUser_logo(bean.getData().getUser_logo());
                loginBean.setUser_logo_thumb(bean.getData().getUser_logo());
                Constants.IS_AVATAR_CHANGED = 1;
                AccountUtils.saveUserCache(context, loginBean);

                AccountUtils.getUser(context).getUser_logo();
                Log.e("TAG",AccountUtils.getUser(context).getUser_logo()+"\n"+AccountUtils.getUser(context).getUser_logo_thumb());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mView.hideLoading();
                ToastUtils.showShortToastSafe("网络连接异常,请稍后重试");
            }
        });
    }


    /**
     * 更新基本资料
     *
     * @param basicProfileBean
     */
    private void updateBasicProfile(BasicProfileBean basicProfileBean) {

        HttpParams httpParams = new HttpParams();
        // Only fields declared on the bean's own class are read; each non-null value becomes a
        // form parameter named after the field, so null fields are left out of the request.
        Field[] fields = basicProfileBean.getClass().getDeclaredFields();

        for (Field field : fields) {
            field.setAccessible(true);
            try {
                Object value = field.get(basicProfileBean);
                if (value != null) {
                    // serialVersionUID is a static constant and not profile data, so it is never
                    // sent.
                    if (!field.getName().equals("serialVersionUID")) {
                        httpParams.put(field.getName(), value.toString());
                    }
                }
            } catch (IllegalAccessException e) {

                // A field that cannot be read is logged and skipped, and the request still goes
                // out without it.
                e.printStackTrace();
            }
        }

        OkGoRequest.post("http://backend.example/User/User/editUserInfo", context, httpParams, new JsonCallback<LazyResponse<BasicProfileBean>>() {
            @Override
            public void onSuccess(LazyResponse<BasicProfileBean> been, Call call, Response response) {
                super.onSuccess(been, call, response);
                basicUpdateStatus = been.getStatus();
                // Only an accepted basic update is copied into the cached user; the status is
                // recorded either way for doAfterSuccess.
                if (basicUpdateStatus == 1) {
                    updateLoginBean(basicProfileBean);
                }
                doAfterSuccess();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mView.hideLoading();
                if (mView != null)
                    mView.onNetError();
            }


        });
    }

    /**
     * 更新编辑交友条件
     */
    public void updatePartnerConditions(PartnerConditionsBean partnerConditionsBean) {
        HttpParams httpParams = new HttpParams();
        Field[] fields = partnerConditionsBean.getClass().getDeclaredFields();

        for (Field field : fields) {
            field.setAccessible(true);
            try {
                Object value = field.get(partnerConditionsBean);
                if (value != null) {
                    if (!field.getName().equals("serialVersionUID")) {
                        httpParams.put(field.getName(), value.toString());
                    }
                }
            } catch (IllegalAccessException e) {

                e.printStackTrace();
            }
        }

        partnerConditionsBean.toString();
        OkGoRequest.post("https://backend.example/User/User/editUserSelectInfo", context, httpParams, new JsonCallback<LazyResponse<PartnerConditionsBean>>() {
            @Override
            public void onSuccess(LazyResponse<PartnerConditionsBean> been, Call call, Response response) {
                super.onSuccess(been, call, response);

                partnerUpdateStatus = been.getStatus();
                doAfterSuccess();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Decrementing on failure too lets the loading view still hide once the basic
                // request has finished.
                if (--pendingRequests <= 0) {
                    mView.hideLoading();
                }

                if (mView != null)
                    mView.onNetError();
            }


        });


    }


    /**
     * 修改资料时，同时更新LoginBean 缓存中的数据
     *
     * @param basicProfileBean
     */
    private void updateLoginBean(BasicProfileBean basicProfileBean) {
        // Copies by field name: each non-null bean field sets every LoginBean field with the same
        // name to the value's toString, and a bean field with no matching name is ignored. For
        // example, a bean field x holding 170 sets LoginBean's x to "170". A matched LoginBean
        // field must accept a String, because Field.set throws IllegalArgumentException otherwise.
        LoginBean loginBean = AccountUtils.getUser(context);
        Field[] newBeanFields = basicProfileBean.getClass().getDeclaredFields();
        Field[] loginBeanFields = loginBean.getClass().getDeclaredFields();

        for (Field newBeanField : newBeanFields) {
            newBeanField.setAccessible(true);
            try {
                Object value = newBeanField.get(basicProfileBean);
                if (value != null) {
                    if (!newBeanField.getName().equals("serialVersionUID")) {
                        for (Field loginBeanField : loginBeanFields) {
                            loginBeanField.setAccessible(true);
                            if (newBeanField.getName().equals(loginBeanField.getName())) {
                                loginBeanField.set(loginBean, value.toString());
                                Log.d("updateLoginBean", "updateLoginBean: " + loginBeanField.get(loginBean).toString());
                            }

                        }
                    }
                }
            } catch (IllegalAccessException e) {

                e.printStackTrace();
            }
        }


        // Persists the whole merged bean, so cached fields that were not matched keep their
        // earlier values.
        AccountUtils.saveUserCache(context, loginBean);
    }

    /**
     * Called after each successful response; when neither status is 1 the stored statuses carry
     * over to the next call. The decrement then hides the loading view once no request is
     * outstanding.
     */
    private void doAfterSuccess() {
        if (basicUpdateStatus == 1 || partnerUpdateStatus == 1) {
            basicUpdateStatus = 0;
            partnerUpdateStatus = 0;
        }
        if (--pendingRequests <= 0) {
            mView.hideLoading();
        }
    }
}
