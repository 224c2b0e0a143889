/*
 * Stand-in for the Alibaba IM kit's channel: the app's resources and a network that is always there.
 */
package com.alibaba.mobileim;

import android.content.res.Resources;

import com.alibaba.mobileim.lib.model.httpmodel.NetWorkState;

public class YWChannel {

    private static final YWChannel INSTANCE = new YWChannel();
    private final NetWorkState netWorkState = new NetWorkState();

    public static YWChannel getInstance() {
        return INSTANCE;
    }

    public static Resources getResources() {
        return YWAPI.application.getResources();
    }

    public NetWorkState getNetWorkState() {
        return netWorkState;
    }
}
