package com.dorromex.singlegroup.util;

/**
 * The WeChat account data that the share SDK exports after an authorisation.
 */
public class WXLoginRsModel {

    private String userID;

    public String getUserID() {
        return userID;
    }
}
