/*
 * Stand-in for the Alibaba IM kit's conversation service: one user's conversation list, kept in
 * memory (pinned first, then the newest), and the sending of messages to the other side's list.
 * Listeners are told of each change on the caller's (main) thread; callbacks arrive on the main thread.
 */
package com.alibaba.mobileim.conversation;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.IYWMiscMsgListener;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.lib.presenter.conversation.ConversationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sending adds the message to the sender's conversation and to the target's conversation in the
 * target user's kit, which YWAPI gets or makes. It also raises the target's unread count by one. A
 * conversation joins the list with its first added message. changed() re-sorts pinned first, then
 * by the latest message id, so the order follows creation order. It then stamps
 * ConversationManager and notifies a copy of the listeners. Lookups match the target only and
 * ignore the app key. Sync and load-more post success without changing anything.
 */
public class IYWConversationService {

    private final String owner;
    private final String appKey;
    private final List<YWConversation> conversations = new ArrayList<>();
    private final List<IYWConversationListener> listeners = new ArrayList<>();

    public IYWConversationService(String owner, String appKey) {
        this.owner = owner;
        this.appKey = appKey;
    }

    public List<YWConversation> getConversationList() {
        return conversations;
    }

    public void addConversationListener(IYWConversationListener listener) {
        listeners.add(listener);
    }

    public void removeConversationListener(IYWConversationListener listener) {
        listeners.remove(listener);
    }

    /** Everything is already here: the sync succeeds at once. */
    public void syncRecentConversations(IWxCallback callback, int count) {
        succeed(callback);
    }

    public void loadMoreConversations(IWxCallback callback) {
        succeed(callback);
    }

    public void deleteConversation(YWConversation conversation) {
        conversations.remove(conversation);
        changed();
    }

    public void setTopConversation(YWConversation conversation) {
        conversation.top = true;
        changed();
    }

    public void removeTopConversation(YWConversation conversation) {
        conversation.top = false;
        changed();
    }

    public void saveConversationDrafts() {
    }

    public void addMiscMsgListener(IYWMiscMsgListener listener) {
    }

    public void removeMiscMsgListener(IYWMiscMsgListener listener) {
    }

    public YWConversation getConversationByUserId(String userId, String appKey) {
        for (YWConversation conversation : conversations) {
            if (conversation.target.equals(userId)) {
                return conversation;
            }
        }
        return null;
    }

    /** The conversation with that user; a new one joins the list with its first message. */
    public YWConversation conversationWith(String userId, String appKey) {
        YWConversation conversation = getConversationByUserId(userId, appKey);
        return conversation != null ? conversation : new YWConversation(this, userId, appKey);
    }

    void send(YWConversation conversation, YWMessage message) {
        message.authorId = owner;
        add(conversation, message);
        IYWConversationService peer = YWAPI.getIMKitInstance(conversation.target, appKey).getConversationService();
        YWConversation received = peer.conversationWith(owner, appKey);
        received.unreadCount++;
        peer.add(received, message);
    }

    private void add(YWConversation conversation, YWMessage message) {
        conversation.messages.add(message);
        if (!conversations.contains(conversation)) {
            conversations.add(conversation);
        }
        changed();
    }

    void changed() {
        Collections.sort(conversations, new Comparator<YWConversation>() {
            @Override
            public int compare(YWConversation a, YWConversation b) {
                if (a.top != b.top) {
                    return a.top ? -1 : 1;
                }
                return Long.compare(b.messages.isEmpty() ? 0 : b.latest().getMsgId(), a.messages.isEmpty() ? 0 : a.latest().getMsgId());
            }
        });
        ConversationManager.mConversationListTimeStamp = System.currentTimeMillis();
        for (IYWConversationListener listener : new ArrayList<>(listeners)) {
            listener.onItemUpdated();
        }
    }

    private static void succeed(final IWxCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
