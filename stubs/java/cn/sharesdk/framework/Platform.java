/*
 * Stand-in for ShareSDK 2.x Platform. The Wechat platform's sign-in stands in for the WeChat
 * sign-in service: it completes as one local WeChat identity of this installation, an id made at
 * random on the first sign-in and kept in the app's preferences. Every other sign-in, and every
 * share, reports that the platform's client is not installed. Answers come on the main thread.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;
import java.util.UUID;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    /** Set by ShareSDK.initSDK. */
    static Context context;

    private final String name;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    private SharedPreferences account() {
        return context.getSharedPreferences("sharesdk_" + name, Context.MODE_PRIVATE);
    }

    public boolean isAuthValid() {
        return account().getBoolean("authorised", false);
    }

    /** Ends the authorisation; the identity stays, so a later sign-in is the same user. */
    public void removeAccount(boolean removeCookie) {
        account().edit().putBoolean("authorised", false).apply();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public PlatformDb getDb() {
        return new PlatformDb(isAuthValid() ? account().getString("userID", null) : null);
    }

    public void showUser(String account) {
        if (!Wechat.NAME.equals(name)) {
            notInstalled(ACTION_USER_INFOR);
            return;
        }
        SharedPreferences.Editor signIn = account().edit().putBoolean("authorised", true);
        if (!account().contains("userID")) {
            signIn.putString("userID", UUID.randomUUID().toString().replace("-", ""));
        }
        signIn.apply();
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Platform.this, ACTION_USER_INFOR, new HashMap<String, Object>());
            }
        });
    }

    public void share(ShareParams params) {
        notInstalled(ACTION_SHARE);
    }

    private void notInstalled(final int action) {
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onError(Platform.this, action, new IllegalStateException(name + " client is not installed"));
            }
        });
    }

    /** Gives the listener, if one is set, its answer on the main thread. */
    private void answer(Runnable answer) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(answer);
        }
    }

    public static class ShareParams {
        private String title;
        private String text;
        private String titleUrl;
        private String imageUrl;
        private String site;
        private String siteUrl;
        private String url;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
