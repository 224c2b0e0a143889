/*
 * Stand-in for the Alibaba IM kit's listener of service and other-device states (never fired here).
 */
package com.alibaba.mobileim;

public interface IYWMiscMsgListener {

    void onEServiceStatusUpdate(byte status);

    void onOtherPlatformLoginStateChange(int appId, int devType, int status);
}
