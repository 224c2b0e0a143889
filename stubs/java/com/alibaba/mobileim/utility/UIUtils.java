/*
 * Stand-in for the Alibaba IM kit's UI helpers.
 */
package com.alibaba.mobileim.utility;

import com.alibaba.mobileim.conversation.YWConversation;

public class UIUtils {

    public static boolean hasUnread(YWConversation conversation) {
        return conversation.getUnreadCount() > 0;
    }
}
