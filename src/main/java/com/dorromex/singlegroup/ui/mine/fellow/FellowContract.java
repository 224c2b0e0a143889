/*
 * Interfaces of the follow lists: the presenter's lists(page) loads entries, and the view shows a
 * list or refreshes one position.
 */
package com.dorromex.singlegroup.ui.mine.fellow;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class FellowContract {
    interface View extends BaseView {

        void showData(List<FellowBean> list);

        void refresh(int pos);
    }

    interface Presenter extends BasePresenter<View> {

        void lists(int page);
    }
}
