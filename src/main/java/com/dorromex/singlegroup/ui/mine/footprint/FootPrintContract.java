/*
 * Pairs the visit-list screen with its presenter: getSeeLists(type, page) fetches records, and the
 * result comes back through showData.
 */
package com.dorromex.singlegroup.ui.mine.footprint;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class FootPrintContract {
    interface View extends BaseView {

        void showData(List<FootPrintBean> list);

        void refresh(int pos);

    }

    interface Presenter extends BasePresenter<View>{

        void getSeeLists(int type,int p);
    }
}
