/*
 * Stand-in for the Alibaba IM kit's thread and page helpers.
 */
package com.alibaba.mobileim.utility;

import android.app.Activity;
import android.os.Looper;

public class IMUtil {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static String getActivityPageName(Activity activity) {
        return activity.getClass().getSimpleName();
    }
}
