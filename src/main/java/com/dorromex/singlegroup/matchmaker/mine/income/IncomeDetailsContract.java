/*
 * Pairs the account-details presenter, which fetches one page by number and type, with a view that
 * receives that page as a list of records.
 */
package com.dorromex.singlegroup.matchmaker.mine.income;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class IncomeDetailsContract {
    //model与presenter的交互接口
    interface Presenter extends BasePresenter<IncomeDetailsContract.View> {
        void mySugarPlumRecord(int p, int type);
    }

    //presenter与view的交互接口
    interface View extends BaseView {
        void showData(List<TotalIncomeBean> totalIncomeBeen);
    }
}
