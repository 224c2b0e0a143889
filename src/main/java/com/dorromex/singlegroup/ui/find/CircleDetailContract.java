/*
 * Pairs a view that receives a loaded post bean through showData with a presenter that fetches
 * that bean by post id.
 */
package com.dorromex.singlegroup.ui.find;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

public class CircleDetailContract {
    interface View extends BaseView{
       void  showData(CircleDetailBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void lists(String community_id);
    }
}
