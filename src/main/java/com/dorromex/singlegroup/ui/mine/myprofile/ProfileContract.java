/*
 * Defines the presenter calls for saving profile data and the avatar, and the view callbacks that
 * show and hide loading.
 */
package com.dorromex.singlegroup.ui.mine.myprofile;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

public class ProfileContract {

    interface Presenter extends BasePresenter<View> {
        void updateInfo(BasicProfileBean basicProfileBean, PartnerConditionsBean partnerConditionsBean);

        void updateAvator(String ossKey);
    }

    interface View extends BaseView {
        void showLoading();
        void hideLoading();
    }
}
