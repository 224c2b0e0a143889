/*
 * Stand-in for the Alibaba IM kit's channel settings: no debug logging, no app group.
 */
package com.alibaba.mobileim.channel;

public class IMChannel {

    public static boolean DEBUG = false;

    public static int getAppId() {
        return 0;
    }
}
