/*
 * Stand-in for the Alibaba IM kit's conversation types (the stand-in makes P2P ones only).
 */
package com.alibaba.mobileim.conversation;

public enum YWConversationType {
    P2P, SHOP, Tribe, Custom;

    public int getValue() {
        return ordinal();
    }
}
