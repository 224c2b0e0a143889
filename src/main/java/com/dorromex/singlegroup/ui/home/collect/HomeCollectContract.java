/*
 * Contract between the collect-tab fragment and its presenter: the presenter fetches one page of
 * users, and the view receives the list.
 */
package com.dorromex.singlegroup.ui.home.collect;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;
import com.dorromex.singlegroup.ui.home.freelove.HomeAllBean;

import java.util.List;

public class HomeCollectContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * The page number p starts at 1. Type and address are sent to the server as given.
         */
        void home_page(int p, int type, String user_address);

    }

    interface View extends BaseView {
        void showData(List<HomeAllBean> homeAllBeanList);
    }

}
