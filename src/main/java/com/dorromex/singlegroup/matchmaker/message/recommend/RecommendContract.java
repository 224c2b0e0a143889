/*
 * Pairs the view and presenter interfaces for the recommend screen. The presenter fetches one page
 * of singles for a task id, and the view receives them through showData.
 */
package com.dorromex.singlegroup.matchmaker.message.recommend;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;
import com.dorromex.singlegroup.matchmaker.mine.single.MySingleBean;

import java.util.List;

public class RecommendContract {
    interface View extends BaseView {
        public void showData(List<MySingleBean> list);

    }

    interface Presenter extends BasePresenter<View> {
        public void mySingleGroup( int page,String taskId);

    }
}
