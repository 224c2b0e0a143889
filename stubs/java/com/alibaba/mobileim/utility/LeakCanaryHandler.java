/*
 * Stand-in for the Alibaba IM kit's leak watcher: no leak detection here.
 */
package com.alibaba.mobileim.utility;

public class LeakCanaryHandler {

    private static final LeakCanaryHandler INSTANCE = new LeakCanaryHandler();

    public static LeakCanaryHandler getInstance() {
        return INSTANCE;
    }

    public void watch(Object object) {
    }
}
