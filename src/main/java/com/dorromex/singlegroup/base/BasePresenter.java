/*
 * Contract for a presenter bound to a BaseView between attachView and detachView.
 */
package com.dorromex.singlegroup.base;

import android.support.annotation.NonNull;

public interface BasePresenter<V extends BaseView> {

    void attachView(@NonNull V view);

    void detachView();
}
