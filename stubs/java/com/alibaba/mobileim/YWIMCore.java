/*
 * Stand-in for the Alibaba IM kit's YWIMCore: one user's login and conversations. There is no
 * network connection to lose, no contact manager and no account object.
 */
package com.alibaba.mobileim;

import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.lib.presenter.account.Account;
import com.alibaba.mobileim.lib.presenter.contact.IContactManager;
import com.alibaba.mobileim.login.IYWConnectionListener;

public class YWIMCore {

    final String userId;
    final String appKey;
    private final IYWLoginService loginService;
    private final IYWConversationService conversationService;

    YWIMCore(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
        this.loginService = new IYWLoginService(this);
        this.conversationService = new IYWConversationService(userId, appKey);
    }

    public IYWLoginService getLoginService() {
        return loginService;
    }

    public IYWConversationService getConversationService() {
        return conversationService;
    }

    public IContactManager getWXContactManager() {
        return null;
    }

    public Account getWxAccount() {
        return null;
    }

    public void addConnectionListener(IYWConnectionListener listener) {
    }

    public void removeConnectionListener(IYWConnectionListener listener) {
    }
}
