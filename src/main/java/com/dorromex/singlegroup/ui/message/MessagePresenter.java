/*
 * Stores a context passed to its constructor, plus a view reference that attachView sets and
 * detachView clears to null.
 */
package com.dorromex.singlegroup.ui.message;

import android.content.Context;
import android.support.annotation.NonNull;

public class MessagePresenter implements MessageContract.Presenter {

    Context context;
    MessageContract.View mView;

    public MessagePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull MessageContract.View view) {
        // mView stays null until attachView runs, and it is null again after detachView.
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void lists(int page, int type) {
    }
}
