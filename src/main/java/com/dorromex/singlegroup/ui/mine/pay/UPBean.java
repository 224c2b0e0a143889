/*
 * Carries the UnionPay order reply: pay_sn, pay_value as a double, and tn, which is the only field
 * PayPresenter passes on to the view.
 */
package com.dorromex.singlegroup.ui.mine.pay;

public class UPBean {
    private String pay_sn;
    private double pay_value;
    private String tn;

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public double getPay_value() {
        return pay_value;
    }

    public void setPay_value(double pay_value) {
        this.pay_value = pay_value;
    }

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }
}
