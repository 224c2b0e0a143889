/*
 * Pairs the profile page's presenter and view: the presenter starts the user-info load and the
 * check-in request, and the view receives both results.
 */
package com.dorromex.singlegroup.ui.mine;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

public class MineContract {

    public interface Presenter extends BasePresenter<View> {
        void getUserInfo();

        void attendance();
    }
    interface View extends BaseView {
        void showUserInfo (MineUserInfoBean mineUserInfoBean);
        void showAttendanceStatus(int status);
    }
}
