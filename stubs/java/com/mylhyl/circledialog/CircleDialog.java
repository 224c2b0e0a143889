/*
 * Stand-in for CircleDialog 2.x (com.mylhyl.circledialog, not served by a registry): the Builder
 * chain the app calls, shown as a support AlertDialog with the message and up to two buttons.
 */
package com.mylhyl.circledialog;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.TextParams;

public class CircleDialog {

    public static class Builder {
        private final FragmentActivity activity;
        private boolean canceledOnTouchOutside = true;
        private boolean cancelable = true;
        private float width;
        private String text;
        private ConfigText configText;
        private String positive;
        private View.OnClickListener positiveListener;
        private String negative;
        private View.OnClickListener negativeListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setCancelable(boolean flag) {
            cancelable = flag;
            return this;
        }

        /** The dialog's width as a share of the screen's width. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder configText(ConfigText configText) {
            this.configText = configText;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positive = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negative = text;
            negativeListener = listener;
            return this;
        }

        public AlertDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setMessage(text)
                    .setCancelable(cancelable);
            if (positive != null) {
                builder.setPositiveButton(positive, click(positiveListener));
            }
            if (negative != null) {
                builder.setNegativeButton(negative, click(negativeListener));
            }
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.show();
            if (width > 0) {
                dialog.getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * width),
                        WindowManager.LayoutParams.WRAP_CONTENT);
            }
            if (configText != null) {
                TextView message = (TextView) dialog.findViewById(android.R.id.message);
                TextParams params = new TextParams();
                params.textSize = (int) message.getTextSize();
                params.textColor = message.getCurrentTextColor();
                configText.onConfig(params);
                message.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.textSize);
                message.setTextColor(params.textColor);
            }
            return dialog;
        }

        /** The button closes the dialog and hands its view to the caller's listener, if any. */
        private static DialogInterface.OnClickListener click(final View.OnClickListener listener) {
            return new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onClick(((AlertDialog) dialog).getButton(which));
                    }
                }
            };
        }
    }
}
