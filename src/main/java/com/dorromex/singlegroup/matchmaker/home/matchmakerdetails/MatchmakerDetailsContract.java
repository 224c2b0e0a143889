/*
 * Pairs the screen's view and presenter interfaces: the presenter loads details or quits the
 * group, then answers through showData or finishView.
 */
package com.dorromex.singlegroup.matchmaker.home.matchmakerdetails;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

public class MatchmakerDetailsContract {
    interface View extends BaseView {
        void showData(MatchmakerDetailsBean bean);
        void finishView();
    }

    interface Presenter extends BasePresenter<View> {
        void matchmakerDetails(String user_id, int user_sex, int p);
        void quitSingleGroup();
    }
}
