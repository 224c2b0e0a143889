/*
 * Defines the view and presenter pair for friend search. The presenter fetches results by page and
 * keyword, and the view receives them through showData.
 */
package com.dorromex.singlegroup.ui.message.myfriend;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class AddTwoFriendsContract {
    interface View extends BaseView {
        void showData(List<AddTwoFriendsBean> data);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The presenter sends p as the "p" page parameter and s as "keywords".
         */
        void lists(int p, String s);

        void getMinePage(String user_id);
    }

}
