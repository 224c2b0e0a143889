/*
 * Wraps a Dialog with no title around a view the caller builds; show and dismiss pass straight
 * through to it.
 */
package com.dorromex.singlegroup.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

/** A dialog holding the given view. */
public class DialogWidget {

    private final Dialog dialog;

    public DialogWidget(Activity activity, View contentView) {
        dialog = new Dialog(activity);
        // requestWindowFeature must come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
