/*
 * Stand-in for the Alibaba IM kit's account id helpers. A long id is "<app key>:<user id>".
 */
package com.alibaba.mobileim.utility;

public class AccountInfoTools {

    public static String getLongUserId(String appKey, String userId) {
        return appKey + ":" + userId;
    }

    public static String getShortUserID(String longId) {
        return longId.substring(longId.indexOf(':') + 1);
    }

    public static String getAppkeyFromUserId(String longId) {
        return longId.indexOf(':') < 0 ? null : longId.substring(0, longId.indexOf(':'));
    }

    /** The prefix of a long id is the app key itself. */
    public static String getAppKey(String prefix) {
        return prefix;
    }
}
