/*
 * Pairs the system-message list screen's view callbacks with the presenter requests behind them:
 * getSysMessageList answers through getSysMessageListSuccess, and delALLNotice reports success
 * through delAllNotice.
 */
package com.dorromex.singlegroup.ui.message.mymessage;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;
import com.dorromex.singlegroup.ui.message.bean.SysMessageListModel;

import java.util.List;

public class SysMessageListContract {

    interface View extends BaseView{
        void getSysMessageListSuccess(List<SysMessageListModel> data);
        void delAllNotice();
    }

    interface Presenter extends BasePresenter<View>{
        void getSysMessageList(int page, int type_id);
        void delALLNotice();
    }
}
