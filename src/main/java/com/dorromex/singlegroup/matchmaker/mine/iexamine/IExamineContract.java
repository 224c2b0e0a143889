/*
 * Links the review list screen to its loader: the presenter lists pages by number and type and
 * sends agree or refuse decisions, and refreshData lets the view reload afterwards.
 */
package com.dorromex.singlegroup.matchmaker.mine.iexamine;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class IExamineContract {
    interface View extends BaseView {

        void showData(List<ExamineBean> bean);

        void refreshData();
    }

    interface Presenter extends BasePresenter<View> {
        void lists(int p, int type);


        void reviewedSingleGroup(String id, int type);
    }
}
