/*
 * Pairs a home view refreshed by page number with a presenter that loads lists by page and type.
 */
package com.dorromex.singlegroup.ui.home;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

public class HomeContract {
    interface View extends BaseView{
        void refresh(int p);
    }

    interface Presenter extends BasePresenter<View>{
        void lists(final int p, final int type);
    }
}
