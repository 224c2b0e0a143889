/*
 * Stand-in for the Alibaba IM kit's log, over android.util.Log.
 */
package com.alibaba.mobileim.channel.util;

import android.util.Log;

public class WxLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
