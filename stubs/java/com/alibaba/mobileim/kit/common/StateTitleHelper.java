/*
 * Stand-in for the Alibaba IM kit's title bar of the conversation screen: it shows the title in the
 * title view; the stand-in's title has no back button and no online state.
 */
package com.alibaba.mobileim.kit.common;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.mobileim.utility.UserContext;

public class StateTitleHelper {

    private final View titleView;

    public StateTitleHelper(UserContext userContext, Fragment fragment, View titleView, Activity activity, boolean conversation) {
        this.titleView = titleView;
    }

    public void setName(String name) {
        ((TextView) titleView).setText(name);
    }

    public void showReceiverLayout(boolean show) {
    }

    public void setLeftButtonListener(String text, View.OnClickListener listener) {
    }

    public void helperOnrefresh() {
    }

    public void recycle() {
    }
}
