/*
 * Stand-in for the Alibaba IM kit's message loader: there are no @ messages without tribes.
 */
package com.alibaba.mobileim.conversation;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.ArrayList;

public class YWMessageLoader {

    public void loadAtMessages(int count, final IWxCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(new ArrayList<>());
            }
        });
    }
}
