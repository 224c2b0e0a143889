/*
 * Declares both sides of the password-reset screen: the view offers countdown, close and loading
 * hooks, and the presenter takes the code request and the reset form.
 */
package com.dorromex.singlegroup.ui.mine.login.findpwd;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

public class FindPwdContract {
    interface View extends BaseView {
        void startTime();

        void back();

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends BasePresenter<FindPwdContract.View> {
        void findPwd(String phone, String code, String user_password, String user_repassword);

        void getCode(String phone);
    }
}
