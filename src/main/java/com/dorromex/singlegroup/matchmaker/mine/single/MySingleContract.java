/*
 * Pairs the group-list view, which receives one page of members, with the presenter, which fetches
 * a page by number.
 */
package com.dorromex.singlegroup.matchmaker.mine.single;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class MySingleContract {

    interface View extends BaseView {
        void showData(List<MySingleBean> been);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * p is the 1-based page number sent to the server.
         */
        void mySingleGroup(int p);
    }
}
