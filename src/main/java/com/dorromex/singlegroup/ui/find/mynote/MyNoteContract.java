/*
 * Links the My Note screen and its presenter: the presenter loads page p of the user's posts and
 * the view receives them through showData.
 */
package com.dorromex.singlegroup.ui.find.mynote;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;
import com.dorromex.singlegroup.ui.find.countrywide.bean.PostMessageBean;

import java.util.List;

public class MyNoteContract {
    interface View extends BaseView {
        void showData(List<PostMessageBean> data);
    }

    interface Presenter extends BasePresenter<View> {
        void lists(int p);
    }
}
