/*
 * Stand-in for the Alibaba IM kit's YWIMKit: one user's entry to the IM services and screens.
 */
package com.alibaba.mobileim;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.gingko.presenter.tribe.IYWTribeService;
import com.alibaba.mobileim.ui.WxChattingActvity;
import com.alibaba.mobileim.ui.WxConversationFragment;

public class YWIMKit {

    private final YWIMCore core;
    private final IYWContactService contactService;

    YWIMKit(String userId, String appKey) {
        this.core = new YWIMCore(userId, appKey);
        this.contactService = new IYWContactService(appKey);
    }

    public String getUserId() {
        return core.userId;
    }

    public String getAppKey() {
        return core.appKey;
    }

    public IYWLoginService getLoginService() {
        return core.getLoginService();
    }

    public YWIMCore getIMCore() {
        return core;
    }

    public IYWConversationService getConversationService() {
        return core.getConversationService();
    }

    public IYWContactService getContactService() {
        return contactService;
    }

    public IYWTribeService getTribeService() {
        return new IYWTribeService();
    }

    /** The kit's conversation list; its arguments name the kit (AspectConversationFragment reads them too). */
    public Fragment getConversationFragment() {
        Bundle arguments = new Bundle();
        arguments.putString("userId", core.userId);
        arguments.putString("appKey", core.appKey);
        Fragment fragment = new WxConversationFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public Intent getChattingActivityIntent(String userId) {
        return getChattingActivityIntent(userId, core.appKey);
    }

    /** Opens the chat with that user in the stand-in's chat screen. */
    public Intent getChattingActivityIntent(String userId, String appKey) {
        return new Intent(YWAPI.application, WxChattingActvity.class).putExtra("owner", core.userId)
                .putExtra("target", userId).putExtra("appKey", appKey);
    }

    /** The stand-in has no tribes; a tribe id opens the same chat screen. */
    public Intent getTribeChattingActivityIntent(long tribeId) {
        return getChattingActivityIntent(String.valueOf(tribeId));
    }
}
