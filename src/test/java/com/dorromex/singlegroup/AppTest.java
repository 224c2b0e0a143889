package com.dorromex.singlegroup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.server.BackendServer;
import com.dorromex.singlegroup.server.Store;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.Utils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import in.srain.cube.views.ptr.PtrFrameLayout;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, started once for all tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static BackendServer server;
    private static int phones;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty(OkGoRequest.SERVER, server.url());
        }
    }

    @Before
    public void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Runs the main looper until the condition holds (answers arrive on worker threads). */
    /**
     * Runs the main looper's due tasks, as idle() does, but at most a thousand: a pull-to-refresh
     * scroll in progress posts itself again forever under the paused clock, and idle() would never
     * return.
     */
    protected static void runDue() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            runDue();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting");
    }

    /** Waits for the activity to start another one, and returns the intent it sent. */
    protected static Intent waitForStarted(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Makes the pull-to-refresh frames below the view scroll at once: under Robolectric's paused
     * clock a scroll in progress would post itself again forever.
     */
    protected static void quickScrolls(View view) {
        if (view instanceof PtrFrameLayout) {
            ((PtrFrameLayout) view).setDurationToClose(0);
            ((PtrFrameLayout) view).setDurationToCloseHeader(0);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            quickScrolls(((ViewGroup) view).getChildAt(i));
        }
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks, then runs what the click posted (Butterknife takes clicks again only after that). */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        runDue();
    }

    protected static String newPhone() {
        return String.format("139%08d", ++phones);
    }

    /** Registers a user through the backend and keeps it logged in, as the log-in screen does. */
    protected static LoginBean loggedInUser(String phone, String password) throws Exception {
        post("User/Public/post_sent_message_forgot_password", "user_phone", phone);
        post("User/Public/post_register", "user_phone", phone, "user_password", password,
                "verification_code", server.store.smsCodes.get(phone), "user_nick_name", "小" + phone.substring(7), "user_sex", "1");
        Map<?, ?> answer = post("User/Public/post_login", "user_phone", phone, "user_password", password);
        Gson gson = new Gson();
        LoginBean user = gson.fromJson(gson.toJson(answer.get("data")), LoginBean.class);
        AccountUtils.saveUserCache(Utils.getContext(), user);
        return user;
    }

    /** The backend stand-in's record of the user with this phone. */
    protected static Map<String, Object> stored(String phone) {
        return Store.find(server.store.users, "user_phone", phone);
    }

    protected static Map<?, ?> post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + "/" + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), Map.class);
        }
    }
}
