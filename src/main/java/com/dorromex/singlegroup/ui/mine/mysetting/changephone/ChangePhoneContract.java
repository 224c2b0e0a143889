/*
 * Defines both sides of the change-phone screen. The presenter takes password, phone and code, or
 * a phone for a code request, and reports back through the View callbacks.
 */
package com.dorromex.singlegroup.ui.mine.mysetting.changephone;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

public class ChangePhoneContract {
    interface View extends BaseView
    {
        void startTime();
        void showLoading();
        void hideLoading();
        void onLogout();
    }

    interface Presenter extends BasePresenter<View>
    {
        void setNewPhone(String user_password,String user_phone,String verification_code );

        void getCode(String user_phone);

    }
}
