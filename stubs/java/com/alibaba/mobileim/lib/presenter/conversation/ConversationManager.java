/*
 * Stand-in for the Alibaba IM kit's conversation manager: when a conversation list last changed.
 */
package com.alibaba.mobileim.lib.presenter.conversation;

public class ConversationManager {

    public static long mConversationListTimeStamp;
}
