/*
 * Stand-in for the Alibaba IM kit (OpenIM): a plain in-process replacement of the IM cloud.
 * Accounts, conversations and messages live in memory in this process; one kit per user id.
 */
package com.alibaba.mobileim;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class YWAPI {

    private static final Map<String, YWIMKit> KITS = new HashMap<>();
    /** The IM cloud's accounts: user id to password. */
    private static final Map<String, String> ACCOUNTS = new HashMap<>();
    private static final YWSDKGlobalConfig CONFIG = new YWSDKGlobalConfig();
    static Application application;

    public static void init(Application application, String appKey) {
        YWAPI.application = application;
    }

    public static synchronized YWIMKit getIMKitInstance(String userId, String appKey) {
        YWIMKit kit = KITS.get(userId);
        if (kit == null) {
            kit = new YWIMKit(userId, appKey);
            KITS.put(userId, kit);
        }
        return kit;
    }

    /** The core of the kit of that user: both share one state. */
    public static YWIMCore createIMCore(String userId, String appKey) {
        return getIMKitInstance(userId, appKey).getIMCore();
    }

    public static YWSDKGlobalConfig getYWSDKGlobalConfig() {
        return CONFIG;
    }

    /**
     * The IM cloud's server-side account API, called by the app's backend when it issues an account.
     */
    public static synchronized void addAccount(String userId, String password) {
        ACCOUNTS.put(userId, password);
    }

    static synchronized boolean checkAccount(String userId, String password) {
        return password != null && password.equals(ACCOUNTS.get(userId));
    }
}
