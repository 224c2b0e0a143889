/*
 * Pairs the single-details presenter and view: the presenter requests a user's details, and the
 * view receives them as a SingleDetailsBean.
 */
package com.dorromex.singlegroup.matchmaker.message.singledetail;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

public class SingleDetailsContract {

    interface Presenter extends BasePresenter<View> {
        void getUserInfo(String user_id,String second_user_emchat_name,int type);
    }

    interface View extends BaseView {
        void showData(SingleDetailsBean bean);
    }

}
