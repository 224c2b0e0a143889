package com.dorromex.singlegroup.util;

import android.os.SystemClock;

public class FastClickUtil {

    private static final long INTERVAL = 800;
    private static long lastClick;

    /** True when the previous click came less than INTERVAL ms ago. */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < INTERVAL;
        lastClick = now;
        return fast;
    }
}
