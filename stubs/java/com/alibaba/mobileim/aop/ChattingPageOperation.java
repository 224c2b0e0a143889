/*
 * Stand-in for the Alibaba IM kit's chat-page customisation: an extra button on the chat screen.
 */
package com.alibaba.mobileim.aop;

import android.app.Activity;

import com.alibaba.mobileim.conversation.YWConversation;

public abstract class ChattingPageOperation extends BaseAdvice {

    /** The label of the chat screen's extra button. */
    public abstract String getOperationName();

    public abstract void onOperationClick(Activity chattingPage, YWConversation conversation);
}
