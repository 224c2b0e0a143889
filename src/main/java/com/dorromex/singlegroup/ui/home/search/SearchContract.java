/*
 * Pairs the search screen's view, which receives result lists, with the presenter that runs
 * keyword searches.
 */
package com.dorromex.singlegroup.ui.home.search;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class SearchContract {
    interface View extends BaseView{
        void showData(List<SearchUserBean> beens);
    }

    interface Present extends BasePresenter<SearchContract.View>{
        void startSearch(String keywords);
    }
}
