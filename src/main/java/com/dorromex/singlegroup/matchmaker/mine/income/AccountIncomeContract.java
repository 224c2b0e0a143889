/*
 * Pairs the income presenter, which fetches one page by number and type, with a view that receives
 * the whole reply, summary and records together.
 */
package com.dorromex.singlegroup.matchmaker.mine.income;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

public class AccountIncomeContract {
    //model与presenter的交互接口
    interface Presenter extends BasePresenter<AccountIncomeContract.View> {
        void mySugarPlumRecord(int p, int type);
    }

    //presenter与view的交互接口
    interface View extends BaseView {
        void showData(IncomeBean incomeBean);
    }
}
