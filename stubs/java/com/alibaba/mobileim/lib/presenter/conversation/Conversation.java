/*
 * Stand-in for the Alibaba IM kit's named conversation (tribes; the stand-in has none).
 */
package com.alibaba.mobileim.lib.presenter.conversation;

import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;

public class Conversation extends YWConversation {

    protected Conversation(IYWConversationService service, String target, String appKey) {
        super(service, target, appKey);
    }

    public String getConversationName() {
        return getConversationId();
    }
}
