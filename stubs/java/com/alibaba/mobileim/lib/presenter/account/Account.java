/*
 * Stand-in for the Alibaba IM kit's account object (the stand-in core has none: there is no PC
 * client and no first-login state).
 */
package com.alibaba.mobileim.lib.presenter.account;

public class Account {

    private final String lid;

    public Account(String lid) {
        this.lid = lid;
    }

    public String getLid() {
        return lid;
    }

    public void setFirstLogin(boolean firstLogin) {
    }

    public boolean isFirstLogin() {
        return false;
    }

    public boolean isPCOnline() {
        return false;
    }

    public Object getWXContext() {
        return null;
    }
}
