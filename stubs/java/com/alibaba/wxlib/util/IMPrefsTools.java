/*
 * Stand-in for the Alibaba IM kit's preferences, over SharedPreferences.
 */
package com.alibaba.wxlib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class IMPrefsTools {

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void setLongPrefs(Context context, String key, long value) {
        getPreferences(context, "aliwx").edit().putLong(key, value).apply();
    }

    public static void setBooleanPrefs(Context context, String key, boolean value) {
        getPreferences(context, "aliwx").edit().putBoolean(key, value).apply();
    }
}
