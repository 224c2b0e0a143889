/*
 * Runs once when the process starts, before any screen opens. It sets up the app-wide helpers, the
 * OkGo HTTP client, the IM SDK with the app key, the chat-screen customisation and JPush, in that
 * order.
 */
package com.dorromex.singlegroup;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.aop.AdviceObjectInitUtil;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.dorromex.singlegroup.ui.message.ChattingOperationCustomSample;
import com.dorromex.singlegroup.util.Constants;
import com.dorromex.singlegroup.util.currency.Utils;
import com.lzy.okgo.OkGo;

/**
 * Sets up what the screens assume: the HTTP client, the global context, the IM kit and push.
 */
public class SingleGroupApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        OkGo.init(this);
        YWAPI.init(this, Constants.APPKEY);
        // Registers ChattingOperationCustomSample for the chatting-fragment operation pointcut, so
        // the IM kit's chat screens call into it.
        AdviceObjectInitUtil.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT, ChattingOperationCustomSample.class);
        JPushInterface.init(this);
    }
}
