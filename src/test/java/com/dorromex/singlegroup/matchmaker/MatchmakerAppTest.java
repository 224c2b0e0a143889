package com.dorromex.singlegroup.matchmaker;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.AppTest;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.Utils;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** The matchmaker side's test helpers: users, their groups and balances, lists. */
public abstract class MatchmakerAppTest extends AppTest {

    /** Registers a user; the device stays logged in as the user registered last. */
    protected static LoginBean user() throws Exception {
        return loggedInUser(newPhone(), "secret1");
    }

    /** Keeps the given user logged in on the device. */
    protected static LoginBean logIn(LoginBean user) {
        AccountUtils.saveUserCache(Utils.getContext(), user);
        return user;
    }

    protected static Map<String, Object> stored(LoginBean user) {
        return server.store.userById(user.getUser_id());
    }

    /** The single joins the matchmaker's group, as her review of his application does. */
    protected static void join(LoginBean matchmaker, LoginBean single) {
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("id", String.valueOf(server.store.nextId()));
        member.put("user_id", matchmaker.getUser_id());
        member.put("lower_level", single.getUser_id());
        server.store.table("single_group").add(member);
    }

    /** Gives the user a pay password, set as the pay-password screen sets it, and sugar plums. */
    protected static void wallet(LoginBean user, int sugarPlums) throws Exception {
        post("User/Public/post_sent_message_forgot_password", "user_phone", user.getUser_phone());
        post("User/Public/post_reset_password", "type", "2", "user_phone", user.getUser_phone(), "user_password", "123456",
                "user_repassword", "123456", "verification_code", server.store.smsCodes.get(user.getUser_phone()));
        stored(user).put("sugar_plum", String.valueOf(sugarPlums));
    }

    /**
     * Like AppTest's, but lets the clock run too, on until what the answer started has ended: a
     * list ends its refresh 500 ms after it began and takes no other refresh before.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        AppTest.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return settled(Robolectric.buildActivity(screen, intent).setup().visible().get());
    }

    /**
     * Lets the screen's first load start: the lists start it 100 ms after they are set up. Their
     * pull-to-refresh frames first get scrolls that end at once: under the paused clock a scroll
     * in progress would post itself again forever.
     */
    protected static <T extends Activity> T settled(T screen) {
        runDue();
        quickScrolls(screen.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return screen;
    }

    /** The matchmaker app opened on the given tab, as its callers open it. */
    protected static MatchmakerMainActivity host(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchmakerMainActivity.class).putExtra("type", tab);
        return settled(Robolectric.buildActivity(MatchmakerMainActivity.class, intent).setup().visible().get());
    }

    /** Row i of the list as it shows now (laid out first), or null. */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
    }

    /** Waits until the list shows at least n rows; returns row i. */
    protected static View row(final RecyclerView list, final int n, int i) throws Exception {
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= n && row(list, n - 1) != null);
        return row(list, i);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for a confirmation dialog (an answer may show it), then presses its positive button. */
    protected static void confirm() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    protected static void click(View view) {
        view.performClick();
        runDue();
    }
}
