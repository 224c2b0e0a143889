/*
 * Pairs the points screen's view callbacks with a presenter that loads one page of records by page
 * number.
 */
package com.dorromex.singlegroup.ui.mine.mypoints;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class MyPointsContract {

    interface View extends BaseView {

        void showData(List<MyPointsBean> list);

        void showAllPoint(String all);

        void refresh(int pos);
    }

    interface Presenter extends BasePresenter<View> {

        void lists(int p);

    }
}
