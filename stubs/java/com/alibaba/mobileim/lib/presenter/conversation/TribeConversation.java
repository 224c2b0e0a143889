/*
 * Stand-in for the Alibaba IM kit's tribe conversation and its @ state; the stand-in has no tribes,
 * so none is ever made.
 */
package com.alibaba.mobileim.lib.presenter.conversation;

import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.lib.presenter.account.Account;

public class TribeConversation extends Conversation {

    public Account mWxAccount;

    protected TribeConversation(IYWConversationService service, String target, String appKey) {
        super(service, target, appKey);
    }

    public long getMsgReadTimeStamp() {
        return 0;
    }

    public void setHasUnreadAtMsg(boolean hasUnreadAtMsg) {
    }

    public void setLatestUnreadAtMsgId(long msgId) {
    }

    public void setLatestUnreadAtMessage(YWMessage message) {
    }
}
