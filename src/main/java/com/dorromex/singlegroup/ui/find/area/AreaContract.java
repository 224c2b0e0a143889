/*
 * Pairs the area list's view, which receives a page of posts through showData, with a presenter
 * that requests a page by number, address and type.
 */
package com.dorromex.singlegroup.ui.find.area;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;
import com.dorromex.singlegroup.ui.find.countrywide.bean.PostMessageBean;

import java.util.List;

public class AreaContract {
    interface View extends BaseView {

        void showData(List<PostMessageBean> bean);
    }

    interface Presenter extends BasePresenter<View> {

        void lists( int p, String user_address, int type);
    }
}
