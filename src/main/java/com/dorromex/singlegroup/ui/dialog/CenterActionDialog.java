/*
 * Starts with its texts unset until setActionString fills the message and both button labels. A
 * click on either button closes the dialog, then calls the listener if one is set.
 */
package com.dorromex.singlegroup.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dorromex.singlegroup.R;

/**
 * A question in the middle of the screen with a confirm and a cancel button.
 */
public class CenterActionDialog extends Dialog implements View.OnClickListener {

    public interface ActionLisenter {
        void sureAction();

        void cancelAction();
    }

    private final TextView tvMsg;
    private final TextView tvSure;
    private final TextView tvCancel;
    /**
     * Optional; with none set, the buttons still close the dialog.
     */
    private ActionLisenter listener;

    public CenterActionDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_center_action);
        tvMsg = findViewById(R.id.tv_msg);
        tvSure = findViewById(R.id.tv_sure);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    public void setActionString(String msg, String sure, String cancel) {
        tvMsg.setText(msg);
        tvSure.setText(sure);
        tvCancel.setText(cancel);
    }

    public void setActionListener(ActionLisenter listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Closing comes before the callback, so the dialog is already gone when the listener runs.
        dismiss();
        if (listener == null) {
            return;
        }
        if (v == tvSure) {
            listener.sureAction();
        } else {
            listener.cancelAction();
        }
    }
}
