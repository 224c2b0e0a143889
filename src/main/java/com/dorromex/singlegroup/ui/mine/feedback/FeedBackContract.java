/*
 * View and presenter interfaces of the feedback screen: the presenter loads categories and submits
 * feedback, and the view shows categories or closes itself.
 */
package com.dorromex.singlegroup.ui.mine.feedback;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class FeedBackContract {
    interface View extends BaseView {

        void finish();

        void showData(List<FeedBackBean> list);
    }

    interface Presenter extends BasePresenter<View> {

        void getFeedBackTypeBeans();

        void subbmitFeedBack(int typeId, String userPhoneModel, String content);
    }
}
