/*
 * Stand-in for the Alibaba IM kit's user context: the kit's user, known once logged in.
 */
package com.alibaba.mobileim.utility;

import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.YWIMKit;

public class UserContext {

    private final YWIMKit kit;

    public UserContext(YWIMKit kit) {
        this.kit = kit;
    }

    public YWIMKit getIMKit() {
        return kit;
    }

    /** Empty until the user logs in. */
    public String getShortUserId() {
        return kit.getLoginService().isLoggedIn() ? kit.getUserId() : "";
    }

    public long getLongUserId() {
        return AccountInfoTools.getLongUserId(kit.getAppKey(), kit.getUserId()).hashCode();
    }

    public YWIMCore getIMCore() {
        return kit.getIMCore();
    }

    public String getAppkey() {
        return kit.getAppKey();
    }
}
