/*
 * Stand-in for the Alibaba IM kit's raw message.
 */
package com.alibaba.mobileim.channel.message;

public interface IMsg {

    String getAuthorId();

    long getMsgId();
}
