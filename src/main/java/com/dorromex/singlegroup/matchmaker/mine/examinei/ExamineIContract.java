/*
 * Declares the view and presenter contract for a paged list of ExamineBean entries that can be
 * reviewed, where a review result can ask the view to refresh.
 */
package com.dorromex.singlegroup.matchmaker.mine.examinei;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;
import com.dorromex.singlegroup.matchmaker.mine.iexamine.ExamineBean;

import java.util.List;

public class ExamineIContract {
    interface View extends BaseView {


        void showData(List<ExamineBean> been);

        void refreshData();//刷新页面
    }

    interface Presenter extends BasePresenter<View> {
        void lists(int p, int type);

        /**
         * type is 1 to agree and 2 to refuse, as the presenter sends it.
         */
        void reviewedSingleGroup(String id, int type);
    }
}
