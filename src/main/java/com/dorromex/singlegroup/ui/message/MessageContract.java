/*
 * Pairs a presenter and a view interface for the message screen. The presenter takes a page and a
 * type through lists, and the view takes a type through refresh.
 */
package com.dorromex.singlegroup.ui.message;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

public class MessageContract {

    interface Presenter extends BasePresenter<View> {
        void lists(int page,int type);

    }

    interface View extends BaseView {
        void refresh(int type);
    }

}
