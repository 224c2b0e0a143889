/*
 * Stand-in for the Alibaba IM kit's account id helpers. A long id is "<app key>:<user id>".
 */
package com.alibaba.mobileim.channel.util;

import com.alibaba.mobileim.utility.AccountInfoTools;

public class AccountUtils {

    public static boolean isAliGroupAppId(int appId) {
        return false;
    }

    public static String getShortUserID(String longId) {
        return AccountInfoTools.getShortUserID(longId);
    }

    public static String getPrefixFromUserId(String longId) {
        return AccountInfoTools.getAppkeyFromUserId(longId);
    }
}
