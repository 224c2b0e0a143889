/*
 * Declares the two sides of the payment screen's contract. The presenter starts an Alipay, WeChat
 * or UnionPay order or fetches the payment methods, then answers through the view callbacks with
 * the order data each payment SDK needs.
 */
package com.dorromex.singlegroup.ui.mine.pay;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class PayContract {

    interface View extends BaseView {
        void aliPay(String payParamsStr);

        void wxPay(WXBean wxBean);

        void upPay(String tn);

        void showPayMentDate(List<PaymentDataBean> data);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Overloads with an id charge a fixed product; those without an id charge a free amount,
         * which the activity uses for type 2.
         */
        void doAliPay(int type,int id, float total_fee);

        void doAliPay(int type ,float total_price);

        void doWeChatPay(int type, int id, float total_fee);

        void doWeChatPay(int type, float total_fee);

        void doUPpay(int type, int id,float total_fee);

        void doUPpay(int type, float total_price);

        void getPaymentData();
    }
}
