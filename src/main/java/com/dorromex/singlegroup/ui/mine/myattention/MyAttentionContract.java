/*
 * Declares the attention-list contract: the activity implements View, and the presenter fetches
 * one page per lists(p) call.
 */
package com.dorromex.singlegroup.ui.mine.myattention;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class MyAttentionContract {

    interface View extends BaseView {
        void showData(List<MyAttentionBean> data);

        /**
         * pos indexes the activity's list, and the activity removes that entry.
         */
        void refresh(int pos);
    }

    interface Presenter extends BasePresenter<View> {
        void lists(int p);
    }

}
