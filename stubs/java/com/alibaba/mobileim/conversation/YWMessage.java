/*
 * Stand-in for the Alibaba IM kit's message: text, or a custom body shown by its summary.
 */
package com.alibaba.mobileim.conversation;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Ids come from one process-wide counter, so they rise in creation order. authorId stays null
 * until the message is sent.
 */
public class YWMessage implements Serializable {

    private static final AtomicLong LAST_ID = new AtomicLong();
    private final long msgId = LAST_ID.incrementAndGet();
    private final long time = System.currentTimeMillis();
    private final String content;
    private final String summary;
    protected String authorId;

    protected YWMessage(String content, String summary) {
        this.content = content;
        this.summary = summary;
    }

    public static YWMessage createTextMessage(String text) {
        return new YWMessage(text, text);
    }

    public static YWMessage createCustomMessage(YWCustomMessageBody body) {
        return new YWMessage(body.getContent(), body.getSummary());
    }

    public long getTime() {
        return time;
    }

    public long getMsgId() {
        return msgId;
    }

    /** No @ messages without tribes. */
    public int getAtFlag() {
        return 0;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getContent() {
        return content;
    }

    public String getSummary() {
        return summary;
    }
}
