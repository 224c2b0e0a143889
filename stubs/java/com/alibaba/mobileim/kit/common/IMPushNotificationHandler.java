/*
 * Stand-in for the Alibaba IM kit's push notifications: the stand-in posts none, so none to cancel.
 */
package com.alibaba.mobileim.kit.common;

import com.alibaba.mobileim.utility.UserContext;

public class IMPushNotificationHandler {

    private static final IMPushNotificationHandler INSTANCE = new IMPushNotificationHandler();

    public static IMPushNotificationHandler getInstance(UserContext userContext) {
        return INSTANCE;
    }

    public void cancelNotification() {
    }
}
