/*
 * Builds the pay-password view once from the inflated layout and wires its two buttons to the
 * caller's listener. The caller places getView() somewhere, such as a dialog, and closes it
 * itself, because neither button hides anything. Sure passes the typed text on only when it has
 * exactly six characters; otherwise a toast asks again.
 */
package com.dorromex.singlegroup.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.util.currency.ToastUtils;

/** The pay-password entry: six digits, then sure or cancel. */
public class PayPasswordView {

    public interface OnPayListener {
        void onSurePay(String password);

        void onCancelPay();
    }

    /**
     * The inflated root that getView hands out; the click listeners capture the listener, so it
     * lives as long as this view does.
     */
    private final View view;

    /** title is shown above the entry; when empty, a plain request for the password is. */
    public static PayPasswordView getInstance(String title, Activity activity, OnPayListener listener) {
        return new PayPasswordView(title, activity, listener);
    }

    private PayPasswordView(String title, Activity activity, final OnPayListener listener) {
        // Inflated with no parent, so the layout params on the layout file's root take effect only
        // once a container attaches the view.
        view = LayoutInflater.from(activity).inflate(R.layout.view_pay_password, null);
        if (!TextUtils.isEmpty(title)) {
            ((TextView) view.findViewById(R.id.tv_pay_title)).setText(title);
        }
        // The text is read on each click, so the check sees whatever is typed at the moment of the
        // tap.
        final EditText password = view.findViewById(R.id.et_pay_password);
        view.findViewById(R.id.btn_pay_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = password.getText().toString();
                // Only the length is checked, so any six characters reach onSurePay.
                if (text.length() == 6) {
                    listener.onSurePay(text);
                } else {
                    ToastUtils.showShortToast("请输入6位支付密码");
                }
            }
        });
        view.findViewById(R.id.btn_pay_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancelPay();
            }
        });
    }

    public View getView() {
        return view;
    }
}
