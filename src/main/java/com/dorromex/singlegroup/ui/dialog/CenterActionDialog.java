package com.dorromex.singlegroup.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 居中的确认对话框: a message with a confirm and a cancel button.
 */
public class CenterActionDialog {

    private final Context context;
    private String message;
    private String sure;
    private String cancel;
    private ActionLisenter listener;

    public CenterActionDialog(Context context) {
        this.context = context;
    }

    public void setActionString(String message, String sure, String cancel) {
        this.message = message;
        this.sure = sure;
        this.cancel = cancel;
    }

    public void setActionListener(ActionLisenter listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.sureAction();
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.cancelAction();
                    }
                }).show();
    }

    public interface ActionLisenter {
        void sureAction();

        void cancelAction();
    }
}
