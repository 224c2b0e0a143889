/*
 * Stand-in for the Alibaba IM kit's unpacked message: direction 0 is sent by the account, 1 received.
 */
package com.alibaba.mobileim.lib.model.message;

import com.alibaba.mobileim.conversation.YWMessage;

public class Message extends YWMessage {

    private final int direction;

    public Message(String content, String authorId, int direction) {
        super(content, content);
        this.authorId = authorId;
        this.direction = direction;
    }

    public int getDirection() {
        return direction;
    }

    /** No @ messages without tribes. */
    public boolean isAtMsgHasRead() {
        return true;
    }
}
