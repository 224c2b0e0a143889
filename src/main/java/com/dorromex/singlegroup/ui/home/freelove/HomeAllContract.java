/*
 * Contract for the "all users" home grid: the presenter loads a page by number, type and address,
 * and the view gets the list.
 */
package com.dorromex.singlegroup.ui.home.freelove;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class HomeAllContract {
    interface Presenter extends BasePresenter<View> {
        void home_page(int p, int type, String user_address);

    }

    interface View extends BaseView {
        void showData(List<HomeAllBean> homeAllBeanList);
    }

}
