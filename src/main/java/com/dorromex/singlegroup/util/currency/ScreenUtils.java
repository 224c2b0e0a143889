/*
 * Reads display metrics through the application context held by Utils, so Utils.init must have run
 * first.
 */
package com.dorromex.singlegroup.util.currency;

public class ScreenUtils {

    /** Screen width in pixels. */
    public static int getScreenWidth() {
        return Utils.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
