/*
 * Pairs the friend-list presenter, which fetches friend pages and the new-application count, with
 * the view that shows both.
 */
package com.dorromex.singlegroup.ui.message.myfriend;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class MyFriendContract {
    interface Presenter extends BasePresenter<View> {
        void lists(int page);
        void getApplyRecordNum();
    }

    interface View extends BaseView {
        void refreshData(List<SortModel> datas);
        void showApplyRecordNum(int num);
    }
}
