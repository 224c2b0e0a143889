/*
 * Covers the log-in screen and the screens it leads to: password log-in, failure toasts,
 * registering with an SMS code (including the WeChat path) and password reset. launch() first
 * checks that LoginActivity is the launcher activity. logIn() types and taps without waiting, so
 * each test waits for the toast or started intent it expects. One test points OkGoRequest at a
 * closed local port to force a network failure, then restores the test server's address in a
 * finally block. SMS codes are read from the server store, and wrong codes are chosen to differ
 * from the issued one.
 */
package com.dorromex.singlegroup.ui.mine.login;

import android.content.Intent;

import com.dorromex.singlegroup.AppTest;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.main.MainActivity;
import com.dorromex.singlegroup.ui.mine.login.findpwd.FindPwdActivity;
import com.dorromex.singlegroup.ui.mine.login.register.RegisterActivity;
import com.dorromex.singlegroup.util.AccountUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /**
     * Resolves the launcher intent through the package manager, so the test fails if another
     * activity becomes the entry point. It then starts LoginActivity with that same intent.
     */
    private LoginActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
        assertEquals(LoginActivity.class.getName(), name);
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
    }

    /**
     * Returns as soon as the button is clicked; the request's outcome is not awaited here.
     */
    private LoginActivity logIn(String phone, String password) {
        LoginActivity login = launch();
        type(login, R.id.edit_account, phone);
        type(login, R.id.edit_password, password);
        click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void goodPasswordReachesMainWithGreeting() throws Exception {
        String phone = newPhone();
        // Creates the account first, so the log-in below has something to match.
        loggedInUser(phone, "secret1");
        LoginActivity login = logIn(phone, "secret1");
        Intent main = waitForStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The greet flag marks a main screen reached by log-in. The log-in screen finishes, and
        // the cached user carries the typed phone.
        assertTrue(main.getBooleanExtra("greet", false));
        assertTrue(login.isFinishing());
        assertEquals(phone, AccountUtils.getUser(login).getUser_phone());
    }

    @Test
    public void wrongPasswordStaysWithServerMessage() throws Exception {
        String phone = newPhone();
        loggedInUser(phone, "secret1");
        LoginActivity login = logIn(phone, "wrong");
        waitForToast("账号或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void phoneLogInThatCannotReachTheServerStaysOnTheLogInScreen() throws Exception {
        int closed;
        // Port 0 asks the system for a free port. Closing the socket right away leaves a port
        // nothing listens on, so connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Every request now goes to that dead port until the finally block points the property
        // back at the test server. Skipping the restore would break the tests that follow.
        System.setProperty(OkGoRequest.SERVER, "http://127.0.0.1:" + closed);
        try {
            LoginActivity login = logIn(newPhone(), "secret1");
            waitForToast("网络请求失败");
            assertNull(shadowOf(login).getNextStartedActivity());
        } finally {
            System.setProperty(OkGoRequest.SERVER, server.url());
        }
    }

    @Test
    public void emptyFieldsAreRefused() {
        // Empty fields are rejected before any request, so the toast is checked at once without
        // waiting.
        LoginActivity login = logIn("", "x");
        assertEquals("请输入登录账号", ShadowToast.getTextOfLatestToast());
        // Each logIn launches a new activity; only the last one is checked for a started screen.
        login = logIn("13900000000", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void weChatSignInRegistersThenLogsStraightIn() throws Exception {
        String phone = newPhone();
        LoginActivity login = launch();
        // Tapping register, then the WeChat button, sends an unknown identity to RegisterActivity
        // with its wxuid attached.
        click(login, R.id.btn_regist);
        click(login, R.id.btn_wxregist);
        Intent intent = waitForStarted(login);
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        String wxuid = intent.getStringExtra("wxuid");
        // Only checks that a non-trivial identifier was passed along.
        assertTrue(wxuid.length() > 20);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        type(register, R.id.edt_phone, phone);
        type(register, R.id.edit_requestcode, "小红");
        type(register, R.id.edit_pwd, "pass123");
        // Picking rb_1 stores the user's sex as 2, which is checked below.
        click(register, R.id.rb_1);
        click(register, R.id.btn_regist_next);
        // The code is requested after the next-step tap, and the test reads it straight from the
        // server's SMS store.
        click(register, R.id.btn_get_phone_code);
        waitForToast("验证码发送成功");
        type(register, R.id.edt_phone_code, server.store.smsCodes.get(phone));
        click(register, R.id.btn_regist);
        Intent main = waitForStarted(register);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("2", AccountUtils.getUser(register).getUser_sex());
        // The wxuid from the intent is saved on the new account, which lets the second WeChat tap
        // below find it.
        assertEquals(wxuid, stored(phone).get("wxuid"));

        login = launch();
        click(login, R.id.btn_regist);
        click(login, R.id.btn_wxregist);
        // The same WeChat identity: logged straight in, not sent to register again
        assertEquals(MainActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
    }

    @Test
    public void registerRefusesWrongCode() throws Exception {
        String phone = newPhone();
        // Built without an intent, so no wxuid is attached and this is a plain phone registration.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.edt_phone, phone);
        type(register, R.id.edit_requestcode, "小红");
        type(register, R.id.edit_pwd, "pass123");
        click(register, R.id.btn_get_phone_code);
        waitForToast("验证码发送成功");
        // Chooses a code that surely differs from the issued one: 111111 if the server issued
        // 000000, otherwise 000000.
        type(register, R.id.edt_phone_code, "000000".equals(server.store.smsCodes.get(phone)) ? "111111" : "000000");
        click(register, R.id.btn_regist);
        waitForToast("验证码错误");
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordResetsThenLogsIn() throws Exception {
        String phone = newPhone();
        loggedInUser(phone, "oldpass");
        LoginActivity login = launch();
        click(login, R.id.tv_find_pwd);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(FindPwdActivity.class.getName(), intent.getComponent().getClassName());
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class, intent).setup().get();
        type(find, R.id.edt_phone, phone);
        click(find, R.id.btn_get_phone_code);
        waitForToast("验证码发送成功");
        // The code button is disabled once a code has been sent.
        assertFalse(find.findViewById(R.id.btn_get_phone_code).isEnabled());
        type(find, R.id.edt_phone_code, server.store.smsCodes.get(phone));
        type(find, R.id.edit_reset_pwd, "newpass");
        click(find, R.id.btn_commit);
        // Success finishes the reset screen; the toast is read after that.
        waitFor(find::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // The old password must now be refused and the new one accepted, each on a new log-in
        // screen.
        LoginActivity old = logIn(phone, "oldpass");
        waitForToast("账号或密码错误");
        assertNull(shadowOf(old).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), waitForStarted(logIn(phone, "newpass")).getComponent().getClassName());
    }

    @Test
    public void forgotPasswordWithWrongCodeShowsWhyAndKeepsThePassword() throws Exception {
        String phone = newPhone();
        loggedInUser(phone, "oldpass");
        LoginActivity login = launch();
        click(login, R.id.tv_find_pwd);
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(find, R.id.edt_phone, phone);
        click(find, R.id.btn_get_phone_code);
        waitForToast("验证码发送成功");
        type(find, R.id.edt_phone_code, "000000".equals(server.store.smsCodes.get(phone)) ? "111111" : "000000");
        type(find, R.id.edit_reset_pwd, "newpass");
        click(find, R.id.btn_commit);
        waitForToast("验证码错误");
        // A wrong code keeps the screen open and leaves the stored password unchanged.
        assertFalse(find.isFinishing());
        assertEquals("oldpass", stored(phone).get("user_password"));
    }
}
