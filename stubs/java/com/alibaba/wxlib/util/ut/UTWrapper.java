/*
 * Stand-in for the Alibaba IM kit's usage statistics: nothing is reported.
 */
package com.alibaba.wxlib.util.ut;

public class UTWrapper {

    public static void controlClick(String page, String control) {
    }
}
