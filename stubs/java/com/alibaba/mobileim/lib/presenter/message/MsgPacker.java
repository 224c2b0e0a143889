/*
 * Stand-in for the Alibaba IM kit's unpacking of raw messages for an account.
 */
package com.alibaba.mobileim.lib.presenter.message;

import android.content.Context;

import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.lib.model.message.Message;

public class MsgPacker {

    private final String accountId;

    public MsgPacker(Context context, String accountId) {
        this.accountId = accountId;
    }

    public Object unpackMessage(IMsg message, String authorId) {
        return new Message(null, authorId, authorId.equals(accountId) ? 0 : 1);
    }
}
