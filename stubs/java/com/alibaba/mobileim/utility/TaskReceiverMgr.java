/*
 * Stand-in for the Alibaba IM kit's background task notices: no background tasks here.
 */
package com.alibaba.mobileim.utility;

public class TaskReceiverMgr {

    private static final TaskReceiverMgr INSTANCE = new TaskReceiverMgr();

    public static TaskReceiverMgr getInstance() {
        return INSTANCE;
    }

    public void beginTask(int type, String id, Object extra) {
    }
}
