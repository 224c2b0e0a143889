/*
 * Stand-in for the Alibaba IM kit's conversation: one user's chat with another, its messages,
 * unread count and pin.
 */
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.utility.AccountInfoTools;

import java.util.ArrayList;
import java.util.List;

/**
 * The package-private fields change through IYWConversationService, which re-sorts after each
 * change. Each body call makes a fresh contact with a null shown name. latest() needs a non-empty
 * list, and getMessages() returns the live list.
 */
public class YWConversation {

    final IYWConversationService service;
    final String target;
    final String appKey;
    final List<YWMessage> messages = new ArrayList<>();
    int unreadCount;
    boolean top;

    protected YWConversation(IYWConversationService service, String target, String appKey) {
        this.service = service;
        this.target = target;
        this.appKey = appKey;
    }

    public String getConversationId() {
        return AccountInfoTools.getLongUserId(appKey, target);
    }

    public YWConversationType getConversationType() {
        return YWConversationType.P2P;
    }

    public Object getConversationBody() {
        return new YWP2PConversationBody(IYWContactService.contact(target, appKey));
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isTop() {
        return top;
    }

    public boolean hasUnreadAtMsg() {
        return false;
    }

    public YWMessage getLatestUnreadAtMsg() {
        return null;
    }

    public List<YWMessage> getUnreadAtMsgInConversation(long userId) {
        return new ArrayList<>();
    }

    public String getLatestMessageAuthorId() {
        return messages.isEmpty() ? null : latest().getAuthorId();
    }

    public String getLatestContent() {
        return messages.isEmpty() ? "" : latest().getSummary();
    }

    public YWMessageLoader getMessageLoader() {
        return new YWMessageLoader();
    }

    public List<YWMessage> getMessages() {
        return messages;
    }

    /** Sends to the other side: the message shows in both sides' conversations. */
    public void sendMessage(YWMessage message) {
        service.send(this, message);
    }

    /** The chat screen shows the conversation: its messages are read. */
    public void markRead() {
        unreadCount = 0;
        service.changed();
    }

    YWMessage latest() {
        return messages.get(messages.size() - 1);
    }
}
