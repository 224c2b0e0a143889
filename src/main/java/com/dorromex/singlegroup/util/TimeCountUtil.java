/*
 * Counts down on a CountDownTimer; start() begins it, each tick keeps the button disabled and
 * shows whole seconds left, and the end enables it with a retry label.
 */
package com.dorromex.singlegroup.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Counts down on the verification-code button, which stays disabled until the count ends.
 */
public class TimeCountUtil extends CountDownTimer {

    private final Button button;

    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division floors, so 59999 ms left shows 59.
        button.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取验证码");
    }
}
