/*
 * Declares the page-by-page account listing contract: the presenter asks for a page, and the view
 * receives the resulting list of accounts.
 */
package com.dorromex.singlegroup.matchmaker.mine.income.account.accountlist;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class AccountListContract {

    interface Presenter extends BasePresenter<View> {

        void lists(int page);
    }

    interface View extends BaseView {


        void showData(List<AccountListBean> listBeans);
    }
}
