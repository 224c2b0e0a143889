/*
 * Stand-in for the Alibaba IM kit's thread pool: each task runs on a new background thread.
 */
package com.alibaba.wxlib.thread;

public class WXThreadPoolMgr {

    private static final WXThreadPoolMgr INSTANCE = new WXThreadPoolMgr();

    public static WXThreadPoolMgr getInstance() {
        return INSTANCE;
    }

    public void doAsyncRun(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }
}
