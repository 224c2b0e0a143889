/*
 * Reads and writes strings in one private preferences file named NAME. A missing key reads as
 * null. putString commits synchronously and returns whether the write succeeded.
 */
package com.dorromex.singlegroup.util;

import android.content.Context;

public class PreferencesUtils {

    private static final String NAME = "singlegroup";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static boolean putString(Context context, String key, String value) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
