/*
 * Stand-in for the Alibaba IM kit's connection listener (never fired: the in-process IM stays connected).
 */
package com.alibaba.mobileim.login;

public interface IYWConnectionListener {

    void onReConnected();

    void onDisconnect(int reasonCode, String info);

    void onReConnecting();
}
