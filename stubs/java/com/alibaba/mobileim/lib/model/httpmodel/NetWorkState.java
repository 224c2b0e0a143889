/*
 * Stand-in for the Alibaba IM kit's network state: the in-process IM is always reachable.
 */
package com.alibaba.mobileim.lib.model.httpmodel;

public class NetWorkState {

    public interface INetWorkStateChangeListener {
        void onNetWorkChange();
    }

    public void addNetWorkChangeListener(INetWorkStateChangeListener listener) {
    }

    public void removeNetWorkChangeListener(INetWorkStateChangeListener listener) {
    }

    public boolean isNetWorkNull() {
        return false;
    }
}
