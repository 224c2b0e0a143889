/*
 * Tests the settings screen and the screens its rows open: changing the log-in password, setting
 * the pay password, changing the phone, logging out and the about page. open() builds the settings
 * activity and clicks a row. It asserts which screen the click started and builds that screen from
 * the same intent, so each test reaches its screen the way a tap would. Password and phone changes
 * end on LoginActivity, and the checks read the stored user row by phone.
 */
package com.dorromex.singlegroup.ui.mine.mysetting;

import android.content.Intent;
import android.widget.TextView;

import com.dorromex.singlegroup.AppTest;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.mine.login.LoginActivity;
import com.dorromex.singlegroup.ui.mine.mysetting.changephone.ChangePhoneActivity;
import com.dorromex.singlegroup.ui.mine.mysetting.changepwd.ChangePayPwdActivity;
import com.dorromex.singlegroup.ui.mine.mysetting.changepwd.ChangePwdActivity;
import com.dorromex.singlegroup.util.AccountUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTest {

    /** Opens the settings screen as the Mine tab does, clicks a row and starts the screen it opens. */
    private <T extends android.app.Activity> T open(int row, Class<T> screen) {
        // A new settings activity on each call, so the started-intent queue holds only this
        // click's intent.
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySettingActivity.class)).setup().get();
        click(settings, row);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the captured intent passes along any extras the row set.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void changePasswordThenBackToLogIn() throws Exception {
        String phone = newPhone();
        loggedInUser(phone, "oldpass");
        ChangePwdActivity change = open(R.id.ll_change_pwd, ChangePwdActivity.class);
        type(change, R.id.edit_pwd, "oldpass");
        type(change, R.id.edit_new_pwd, "newpass");
        type(change, R.id.edit_re_new_pwd, "newpass");
        click(change, R.id.btn_commit);
        // A successful change sends the user back to log in, and the new password is stored.
        assertEquals(LoginActivity.class.getName(), waitForStarted(change).getComponent().getClassName());
        assertEquals("newpass", stored(phone).get("user_password"));
    }

    @Test
    public void wrongOrEmptyOldPasswordIsRefused() throws Exception {
        String phone = newPhone();
        loggedInUser(phone, "oldpass");
        ChangePwdActivity change = open(R.id.ll_change_pwd, ChangePwdActivity.class);
        // Committing with nothing typed is refused locally, so the escaped message is checked
        // without waiting.
        click(change, R.id.btn_commit);
        assertEquals("\u539F\u59CB\u5BC6\u7801\u4E3A\u7A7A", ShadowToast.getTextOfLatestToast());
        type(change, R.id.edit_pwd, "wrong");
        type(change, R.id.edit_new_pwd, "newpass");
        type(change, R.id.edit_re_new_pwd, "newpass");
        click(change, R.id.btn_commit);
        // The wrong old password reaches the server, which refuses it and leaves the stored
        // password as it was.
        waitForToast("原密码错误");
        assertEquals("oldpass", stored(phone).get("user_password"));
    }

    @Test
    public void payPasswordIsSetWithTheSmsCode() throws Exception {
        String phone = newPhone();
        loggedInUser(phone, "secret");
        ChangePayPwdActivity pay = open(R.id.ll_change_paypwd, ChangePayPwdActivity.class);
        click(pay, R.id.btn_get_phone_code);
        // Waits for the code to appear in the server store instead of waiting for a toast.
        waitFor(() -> server.store.smsCodes.get(phone) != null);
        type(pay, R.id.edt_phone_code, server.store.smsCodes.get(phone));
        type(pay, R.id.edt_set_pwd, "123456");
        type(pay, R.id.edt_set_repwd, "123456");
        click(pay, R.id.btn_commit);
        waitFor(pay::isFinishing);
        // The pay password is stored exactly as typed.
        assertEquals("123456", stored(phone).get("user_pay_pwd"));
    }

    @Test
    public void phoneIsChangedThenBackToLogIn() throws Exception {
        String phone = newPhone();
        String newPhone = newPhone();
        loggedInUser(phone, "secret");
        ChangePhoneActivity change = open(R.id.ll_change_phone, ChangePhoneActivity.class);
        type(change, R.id.edit_new_userphone, newPhone);
        click(change, R.id.btn_get_phone_code);
        waitForToast("验证码发送成功");
        // The code goes to the new number, so it is read from the store under that number.
        type(change, R.id.edit_phone_code, server.store.smsCodes.get(newPhone));
        type(change, R.id.edit_pwd, "secret");
        click(change, R.id.btn_commit);
        assertEquals(LoginActivity.class.getName(), waitForStarted(change).getComponent().getClassName());
        // The account moves: no row is left under the old phone, and the row under the new phone
        // keeps the password.
        assertNull(stored(phone));
        assertEquals("secret", stored(newPhone).get("user_password"));
    }

    @Test
    public void logOutClearsTheCachedUser() throws Exception {
        loggedInUser(newPhone(), "secret");
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        click(settings, R.id.btn_logout);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Logging out opens LoginActivity and removes the cached user.
        assertNull(AccountUtils.getUser(settings));
    }

    @Test
    public void aboutUsShowsCustomerService() throws Exception {
        loggedInUser(newPhone(), "secret");
        AboutUsActivity about = open(R.id.ll_about_us, AboutUsActivity.class);
        // The customer-service number comes from the server, so the text is polled until it
        // appears.
        waitFor(() -> "400-800-1234".equals(((TextView) about.findViewById(R.id.tv_customer_phone)).getText().toString()));
    }
}
