/*
 * Pairs the notice-detail screen with its presenter. The presenter takes a notice id and fetches
 * it, and the view receives the loaded notice through showInfo.
 */
package com.dorromex.singlegroup.ui.message.mymessage;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;
import com.dorromex.singlegroup.ui.message.bean.SysMessageListModel;

public class SysMessageInfoContract {

    interface View extends BaseView {
        void showInfo(SysMessageListModel info);
    }

    interface Presenter extends BasePresenter<View> {
        void getSysMessageInfo(String push_history_id);
    }
}
