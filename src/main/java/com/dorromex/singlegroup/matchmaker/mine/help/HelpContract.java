/*
 * Pairs the help list screen with its loader: the presenter fetches a page by number and hands the
 * result to the view's showData.
 */
package com.dorromex.singlegroup.matchmaker.mine.help;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class HelpContract {
    interface View extends BaseView {
        void showData(List<HelpBean> list);

    }

    interface Presenter extends BasePresenter<View> {
        void lists(int p);
    }
}
