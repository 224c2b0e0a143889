/*
 * Shows toasts with the application context from Utils. Call the plain methods from the main
 * thread. The Safe variants post the same call to a Handler on the main looper, so the toast
 * appears later, after the caller has returned.
 */
package com.dorromex.singlegroup.util.currency;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Created when the class loads, and bound to the main looper whichever thread first touches
     * the class.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showShortToast(CharSequence text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(CharSequence text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_LONG).show();
    }

    /** May be called from any thread. */
    public static void showShortToastSafe(final CharSequence text) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                showShortToast(text);
            }
        });
    }

    /** May be called from any thread. */
    public static void showLongToastSafe(final CharSequence text) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                showLongToast(text);
            }
        });
    }
}
