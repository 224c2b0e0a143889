/*
 * Stores a context and the attached view; attachView sets the view, detachView clears it, and
 * there is no other behavior.
 */
package com.dorromex.singlegroup.ui.message.mymessage;

import android.content.Context;
import android.support.annotation.NonNull;

public class MyMessagePresenter implements MyMessageContract.Presenter {
    MyMessageContract.View mView;
    Context mContext;

    public MyMessagePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void attachView(@NonNull MyMessageContract.View view) {
        this.mView = view ;
    }

    @Override
    public void detachView() {
        this.mView = null ;
    }
}
