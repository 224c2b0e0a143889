/*
 * Pairs the personal-data screen's Presenter, which takes user requests such as loading a profile
 * or following a user, with the View it reports results back to.
 */
package com.dorromex.singlegroup.ui.home.freelove;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;
import com.dorromex.singlegroup.net.CommonResult;

public class PersonalDataContract {
    /**
     * Here View means the nested interface below, so this presenter is bound to that screen
     * contract.
     */
    interface Presenter extends BasePresenter<View> {
        void getUserInfo(String user_id, String osToken);

        void addAlias(String user_id, String alias_name);

        void complaintCommunity(String community_id, int type, String content);

        void addFocus(String user_id);
    }

    interface View extends BaseView {
        void showData(PersonalDataBean personalDataBean);


        void refreshUsernick();

        void tipUser();
        void liftFocusData(CommonResult commonResult);
    }
}
