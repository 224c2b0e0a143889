/*
 * Declares the two roles for submitting a certification: a view that can show loading, hide it and
 * close itself, and a presenter that posts proof with a type and token.
 */
package com.dorromex.singlegroup.ui.mine.mycertification;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.io.File;

public class CertificationContract {
    interface View extends BaseView {


        void showLoading();

        void hideLoading();

        void finish();
    }

    interface Presenter extends BasePresenter<View> {

        void realAuthentication( int type, File  card_logo, String  education,String token);
        /**
         * The implementation fixes the type at 5 and sends card_logo as a String, not a file.
         */
        void realAuthentication( String  card_logo,String token);

    }
}
