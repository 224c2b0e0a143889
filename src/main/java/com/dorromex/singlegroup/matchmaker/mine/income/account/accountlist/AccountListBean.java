package com.dorromex.singlegroup.matchmaker.mine.income.account.accountlist;

/**
 * One withdrawal account of the list_account response. Field names follow the response keys.
 */
public class AccountListBean {
    private String id;
    private String alipay_number;
    private String user_real_name;

    public String getId() {
        return id;
    }

    public String getAlipay_number() {
        return alipay_number;
    }

    public String getUser_real_name() {
        return user_real_name;
    }
}
