/*
 * Converts dp to pixels; adding 0.5 before the int cast rounds, so 1.3 dp at density 2 gives 2.6 +
 * 0.5, cut to 3.
 */
package com.dorromex.singlegroup.util.currency;

public class SizeUtils {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Utils.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
