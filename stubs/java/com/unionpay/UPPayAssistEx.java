/*
 * Stand-in for the UnionPay payment plug-in's UPPayAssistEx (com.unionpay): a billing service,
 * not rebuilt. The plug-in is never installed, so no payment starts and nothing is ever paid.
 */
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {

    /** The plug-in's answer when it is not installed. */
    private static final int PLUGIN_NOT_INSTALLED = -1;

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        return PLUGIN_NOT_INSTALLED;
    }

    public static void installUPPayPlugin(Context context) {
    }
}
