/*
 * Stand-in for the Alibaba IM kit's account types.
 */
package com.alibaba.mobileim;

public enum YWAccountType {
    open;

    public int getValue() {
        return ordinal();
    }
}
