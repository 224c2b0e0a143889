/*
 * Holds one integer availability state for each of four payment channels (WeChat, Alipay, Apple
 * and UnionPay) behind plain getters and setters; toString lists all four values.
 */
package com.dorromex.singlegroup.ui.mine.pay;

/**
 * 支付方式是否可用
 */

public class PayStateBean {
    /**
     * Each state is a raw int that stays 0 until a setter or the deserializer fills it; no range
     * is enforced here.
     */
    private int wx_state;

    private int alipay_state;
    private int apple_state;
    private int unionpay_state;

    public int getWx_state() {
        return wx_state;
    }

    public void setWx_state(int wx_state) {
        this.wx_state = wx_state;
    }

    /**
     * The accessors only store and return the value, so any meaning given to a particular number
     * is decided by the code that reads it.
     */
    public int getAlipay_state() {
        return alipay_state;
    }

    public void setAlipay_state(int alipay_state) {
        this.alipay_state = alipay_state;
    }

    public int getApple_state() {
        return apple_state;
    }

    public void setApple_state(int apple_state) {
        this.apple_state = apple_state;
    }

    public int getUnionpay_state() {
        return unionpay_state;
    }

    public void setUnionpay_state(int unionpay_state) {
        this.unionpay_state = unionpay_state;
    }

    @Override
    public String toString() {
        return "PayStateBean{" +
                "wx_state=" + wx_state +
                ", alipay_state=" + alipay_state +
                ", apple_state=" + apple_state +
                ", unionpay_state=" + unionpay_state +
                '}';
    }
}
