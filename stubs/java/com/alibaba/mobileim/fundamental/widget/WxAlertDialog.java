/*
 * Stand-in for the Alibaba IM kit's alert dialog: a plain android AlertDialog.
 */
package com.alibaba.mobileim.fundamental.widget;

import android.app.AlertDialog;
import android.content.Context;

import com.alibaba.mobileim.conversation.YWConversation;

public class WxAlertDialog {

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context, int type, YWConversation conversation, Object extra) {
            super(context);
        }
    }
}
