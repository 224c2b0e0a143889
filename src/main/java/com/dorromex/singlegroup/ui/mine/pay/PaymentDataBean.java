package com.dorromex.singlegroup.ui.mine.pay;

/**
 * One payment method of User/Public/paymentList: id 1 Alipay, 2 WeChat, 3 UnionPay.
 */
public class PaymentDataBean {

    private int id;
    private String name;
    private String desc;
    /** Set on the client only: the row the user picked. */
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
