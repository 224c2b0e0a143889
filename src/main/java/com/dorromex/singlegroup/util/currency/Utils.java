/*
 * Holds the application context for the other currency helpers; init must run before any of them,
 * or getContext returns null.
 */
package com.dorromex.singlegroup.util.currency;

import android.content.Context;

public class Utils {

    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
