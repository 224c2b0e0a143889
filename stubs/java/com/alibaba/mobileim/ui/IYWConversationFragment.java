/*
 * Stand-in for the Alibaba IM kit's conversation-fragment interface.
 */
package com.alibaba.mobileim.ui;

import com.alibaba.mobileim.YWIMKit;

public interface IYWConversationFragment {

    void refreshAdapter();

    YWIMKit getIMKit();
}
