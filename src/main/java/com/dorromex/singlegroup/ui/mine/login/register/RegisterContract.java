/*
 * Defines the view and presenter contract for the sign-up screen: the activity implements View and
 * calls getCode, register and login on the Presenter.
 */
package com.dorromex.singlegroup.ui.mine.login.register;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

public class RegisterContract {

    interface View extends BaseView{
        void back();
        void hideLoading();
        void showLoading();
        void back1();
        void startTime();

    }

    interface Presenter extends BasePresenter<View>{
        void getCode(String phone);
        /**
         * Parameter order matters because RegisterActivity passes nickname after code and wxuid
         * last.
         */
        void register(String phone,String password,String code, String nickname,int sex,String wxuid);
        void login(String phone, String pwd, String code,String id);
    }
}
