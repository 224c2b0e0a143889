/*
 * Stand-in for the Alibaba IM kit's permission request: the in-process IM needs no permission.
 */
package com.alibaba.wxlib.util;

import android.support.v4.app.Fragment;

public class RequestPermissionUtil {

    public static void requestPermissions(Fragment fragment, Object callback) {
    }
}
