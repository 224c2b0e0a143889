/*
 * Links the login-password screen to its presenter. changepwd takes the old, new and repeated
 * passwords, and the View toggles loading, finishes or goes to login.
 */
package com.dorromex.singlegroup.ui.mine.mysetting.changepwd;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

public class ChangePwdContract {
    interface View extends BaseView
    {
        void showLoading();
        void hideLoading();
        void onFinish();
        void toLogin();
    }

    interface Presenter extends BasePresenter<View>
    {
        void changepwd( String password,
                        String new_password,
                        String renew_password );

    }
}
