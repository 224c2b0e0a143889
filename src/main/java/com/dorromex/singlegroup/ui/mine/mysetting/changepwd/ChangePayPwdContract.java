/*
 * Pairs the payment-password screen with its presenter. The presenter requests a code or submits
 * the code plus two new passwords; the View shows loading, starts the timer or finishes.
 */
package com.dorromex.singlegroup.ui.mine.mysetting.changepwd;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

public class ChangePayPwdContract {
    interface View extends BaseView {
        void startTime();
        void showLoading();
        void hideLoading();
        void onFinish();
    }

    interface Presenter extends BasePresenter<View> {
        void getCode(String user_phone);

        void setPaypwd(String verification_code,String user_password,String user_repassword );

    }
}
