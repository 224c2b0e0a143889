/*
 * Pairs a search view that receives a list of matchmaker rows with a presenter that fetches a page
 * of results for a keyword.
 */
package com.dorromex.singlegroup.matchmaker.home.search;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;
import com.dorromex.singlegroup.matchmaker.home.MatchmakerHomeBean;

import java.util.List;

/**
 * 搜索 约定接口
 */
public class MatchmakerSearchContract {
    interface View extends BaseView {
        void showData (List<MatchmakerHomeBean> beens);
    }

    interface Presenter extends BasePresenter<View> {
        void lists (int p,String keywords);
    }
}
