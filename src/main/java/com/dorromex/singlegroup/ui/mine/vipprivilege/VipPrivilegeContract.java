/*
 * Pairs the view and presenter interfaces for the privilege screen. The presenter's getVipLists
 * loads the items and hands them to the view's showData.
 */
package com.dorromex.singlegroup.ui.mine.vipprivilege;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class VipPrivilegeContract {

    interface View extends BaseView {
        void showData(List<VipPrivilegeBean> data);
    }

    interface Presenter extends BasePresenter<VipPrivilegeContract.View> {
       void getVipLists();
    }
}
