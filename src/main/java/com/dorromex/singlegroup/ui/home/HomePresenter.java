/*
 * Presenter for the home list; it holds the context used to read the stored token and the view
 * given by attachView, which detachView clears.
 */
package com.dorromex.singlegroup.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.dorromex.singlegroup.util.PreferencesUtils;
import com.lzy.okgo.model.HttpParams;

public class HomePresenter implements HomeContract.Presenter {
    HomeContract.View mView;
    Context context;

    public HomePresenter(Context context){
        this.context = context;
    }

    @Override
    public void attachView(@NonNull HomeContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void lists(int p, int type) {
        // Packs the stored token, page p and type into one JSON object and puts its string form
        // under the single parameter code; for example, p 1 and type 2 give a JSON object with
        // token, p 1 and type 2.
        HttpParams httpParams = new HttpParams();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", PreferencesUtils.getString(context,"token"));
        jsonObject.put("p",p);
        jsonObject.put("type",type);
        httpParams.put("code",jsonObject.toString());
    }
}
