/*
 * Contract between ChatActivity and ChatPresenter for sending a friend request. The view has
 * separate callbacks for success and for a request that was already made.
 */
package com.dorromex.singlegroup.ui.home.freelove;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

public class ChatContract {
     interface Presenter extends BasePresenter<View> {
         /**
          * The message is sent as friend_apply_msg.
          */
         void post_apply_friend(String user_friend_id, String friend_apply_msg);
    }
    public interface View extends BaseView {
        void post_apply_friendSuccess();
        void post_apply_friends_have_applied(String info);

    }

}
