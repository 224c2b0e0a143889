/*
 * Stand-in for the Alibaba IM kit's performance tracker: nothing is tracked here.
 */
package com.alibaba.wxlib.track;

public class Tracker {

    public static void startSession(String session) {
    }

    public static Object beginStep(String session, String step) {
        return step;
    }

    public static void endStep(Object step, int code, String session) {
    }
}
