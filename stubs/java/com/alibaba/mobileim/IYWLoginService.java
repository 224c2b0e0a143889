/*
 * Stand-in for the Alibaba IM kit's login service: checks the account against the in-process
 * IM cloud and answers on the main thread.
 */
package com.alibaba.mobileim;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.event.IWxCallback;

public class IYWLoginService {

    private final YWIMCore core;
    private boolean loggedIn;

    IYWLoginService(YWIMCore core) {
        this.core = core;
    }

    public void login(YWLoginParam param, final IWxCallback callback) {
        final boolean ok = core.userId != null && core.userId.equals(param.userId)
                && YWAPI.checkAccount(param.userId, param.password);
        loggedIn = ok;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess();
                } else {
                    callback.onError(1, "用户名或密码错误");
                }
            }
        });
    }

    public void logout(final IWxCallback callback) {
        loggedIn = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
