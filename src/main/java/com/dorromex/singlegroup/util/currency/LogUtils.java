/*
 * Thin wrappers over android.util.Log; the one-argument forms log under the fixed "singlegroup"
 * tag.
 */
package com.dorromex.singlegroup.util.currency;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "singlegroup";

    public static void e(String tag, String msg) {
        // String.valueOf logs a null message as the text "null".
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
