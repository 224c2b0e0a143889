/*
 * Stand-in for the Alibaba IM kit's conversation-list listener.
 */
package com.alibaba.mobileim.conversation;

public interface IYWConversationListener {

    void onItemUpdated();
}
