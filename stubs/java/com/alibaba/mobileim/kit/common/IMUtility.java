/*
 * Stand-in for the Alibaba IM kit's UI helpers.
 */
package com.alibaba.mobileim.kit.common;

import android.app.Activity;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.utility.UserContext;

public class IMUtility {

    /** The app's own activities host the kit here. */
    public static boolean isThirdAppActivity(Activity activity) {
        return false;
    }

    public static IYWContact getContactProfileInfo(UserContext userContext, String userId, String appKey) {
        return userContext.getIMKit().getContactService().getContactProfileInfo(userId, appKey);
    }
}
