/*
 * Stand-in for the Alibaba IM kit's tribe (group); the stand-in has no tribes.
 */
package com.alibaba.mobileim.gingko.model.tribe;

public class YWTribe {

    private long tribeId;

    public long getTribeId() {
        return tribeId;
    }
}
