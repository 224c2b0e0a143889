/*
 * Defines the view and presenter pair for friend requests. The presenter loads pages and sends
 * review actions, and the view takes page data through refreshData or reloads through loadData.
 */
package com.dorromex.singlegroup.ui.message.myfriend;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;
import com.dorromex.singlegroup.ui.message.bean.FriendApplyBean;

import java.util.List;

public class FriendApplyContract {
    interface View extends BaseView{

        void refreshData(List<FriendApplyBean> data);

        void loadData();
    }

    interface Presenter extends BasePresenter<View>{

        void lists(int p);

        /**
         * f_id is a friend_apply_id and type is the action code; FriendApplyActivity sends 2 for a
         * delete.
         */
        void reviewed_friends(String f_id, int type);
    }
}
