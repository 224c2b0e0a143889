/*
 * Pairs the hot-list view, which only adds showData to BaseView, with a presenter that fetches one
 * page by page number, type and address.
 */
package com.dorromex.singlegroup.ui.home.hot;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;
import com.dorromex.singlegroup.ui.home.freelove.HomeAllBean;

import java.util.List;

/**
 * 热门
 *
 */

public class HomeHotContract {
   interface View extends BaseView {


        /**
         * 展示数据
         */
        void showData(List<HomeAllBean> list);


    }

    interface Presenter extends BasePresenter<View> {


        void home_page(int  p, int type, String user_address);


    }
}
