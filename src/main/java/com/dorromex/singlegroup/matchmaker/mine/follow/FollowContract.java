/*
 * Declares the follow screen's view, which takes a page of FollowBean items, and its presenter,
 * which requests a page by number and type.
 */
package com.dorromex.singlegroup.matchmaker.mine.follow;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class FollowContract {
    interface View extends BaseView {
        void showData(List<FollowBean> list);
    }

    interface Presenter extends BasePresenter<View> {
        void lists(int p, int type);

    }
}
