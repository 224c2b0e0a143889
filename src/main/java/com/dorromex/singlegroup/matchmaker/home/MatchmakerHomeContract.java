/*
 * Couples the list screen, which receives a page of rows in showData, with a presenter whose lists
 * call fetches page p.
 */
package com.dorromex.singlegroup.matchmaker.home;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class MatchmakerHomeContract {

    interface View extends BaseView {

        void showData(List<MatchmakerHomeBean> data);
    }

    interface Presenter extends BasePresenter<View> {

       void lists(int p);
    }
}
