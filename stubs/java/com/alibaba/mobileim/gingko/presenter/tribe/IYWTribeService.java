/*
 * Stand-in for the Alibaba IM kit's tribe service: there are no tribes, so nothing to listen to.
 */
package com.alibaba.mobileim.gingko.presenter.tribe;

public class IYWTribeService {

    public void addTribeListener(IYWTribeChangeListener listener) {
    }

    public void removeTribeListener(IYWTribeChangeListener listener) {
    }
}
