/*
 * Pairs the login screen's view callbacks with a presenter whose one login call takes the account,
 * password, longitude and latitude, all as strings.
 */
package com.dorromex.singlegroup.ui.mine.login;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

public class LoginContract {

    interface View extends BaseView {

        void toMain();

        void findPassword();

        void toRegister();

        void showLoading();

        void hideLoading();

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Longitude comes before latitude; LoginActivity passes getMyLng() and then getMyLat().
         */
        void login(String phone,String pwd,String lng,String lat);
    }

}
