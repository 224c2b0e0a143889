/*
 * Declares the two MVP pairings of this VIP area: a View/Presenter pair that loads a list of VIP
 * privilege items, and a VipView/VipPresenter pair that loads VIP service items and starts Alipay
 * or WeChat payments. Each presenter receives its view through attachView and answers by calling
 * back into that view.
 */
package com.dorromex.singlegroup.matchmaker.mine.vipservice;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;
import com.dorromex.singlegroup.ui.mine.pay.PaymentDataBean;
import com.dorromex.singlegroup.ui.mine.pay.WXBean;
import com.dorromex.singlegroup.ui.mine.vipprivilege.VipPrivilegeBean;
import com.dorromex.singlegroup.ui.mine.vipprivilege.VipServiceBean;

import java.util.List;

public class RechargeContract {
    interface View extends BaseView {
        void showData(List<VipPrivilegeBean> list);
    }

    interface Presenter extends BasePresenter<View> {
        void getVipLists();
    }


    interface VipView extends BaseView {
        void showData(List<VipServiceBean> list);

        void showPayMentDate(List<PaymentDataBean> paymentDataBeans);
        void aliPay(String data);
        void wxPay(WXBean wxBean);

    }

    interface VipPresenter extends BasePresenter<VipView> {
        void getVipServiceList();
        void doAliPay(int type,int id,float num);

        void doWeChatPay(int type,int id,float num);
    }
}
