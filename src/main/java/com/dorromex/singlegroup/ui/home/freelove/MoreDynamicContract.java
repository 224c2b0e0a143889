/*
 * Declares the two sides of the post-list screen: the view receives a page of posts, and the
 * presenter fetches page number page of the posts for user_id.
 */
package com.dorromex.singlegroup.ui.home.freelove;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;
import com.dorromex.singlegroup.ui.find.countrywide.bean.PostMessageBean;

import java.util.List;

public class MoreDynamicContract {
    interface View extends BaseView {
        void showData(List<PostMessageBean> bean);
    }

    interface Presenter extends BasePresenter<View> {

        void lists(int page, String user_id);
    }
}
