/*
 * Pairs the view and presenter interfaces: the presenter's lists(p) fetches page p, and the view
 * receives non-empty results through showData.
 */
package com.dorromex.singlegroup.ui.find.relatetome;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class RelateToMeContract {
    interface View extends BaseView {

        void showData(List<RelateToMeBean> list);
    }

    interface Presenter extends BasePresenter<View> {
        void lists(int p);
    }
}
