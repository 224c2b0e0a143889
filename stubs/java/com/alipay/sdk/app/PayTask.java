/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): a billing service, not rebuilt.
 * It always answers unpaid: the SDK's result string with status 6001 (the user cancelled), never
 * 9000 (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
