/*
 * Drives the Mine tab of MainActivity under Robolectric against the server that AppTest exposes.
 * Each test sets up a user through mine(), then taps views and checks toasts, texts, clickability,
 * started intents and stored rows. The daily sign-in tests edit the server's points table
 * directly, then pause and resume the controller so the tab reloads. started() clicks and checks
 * the screen that opened, and it takes that intent off the queue, so each check sees only the
 * intent from its own click.
 */
package com.dorromex.singlegroup.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorromex.singlegroup.AppTest;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.matchmaker.MatchmakerMainActivity;
import com.dorromex.singlegroup.server.Store;
import com.dorromex.singlegroup.ui.main.MainActivity;
import com.dorromex.singlegroup.ui.message.mymessage.SysMessageListActivity;
import com.dorromex.singlegroup.ui.mine.myprofile.MyProfileActivity;
import com.dorromex.singlegroup.widget.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTest {

    /**
     * Set on the first mine() call and reused after that, so a second call reopens the tab for the
     * same user. JUnit makes a new instance for each test, so it starts null every time.
     */
    private String phone;
    /**
     * Replaced by every mine() call, so pause and resume act on the activity built last.
     */
    private ActivityController<MainActivity> controller;

    /** Logs in, then opens the Mine tab (type 3, as the matchmaker side switches back) and waits for the user's info. */
    private MainActivity mine() throws Exception {
        // Only the first call creates the account, so reopening the tab does not switch users.
        if (phone == null) {
            phone = newPhone();
            loggedInUser(phone, "secret");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", 3);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        // The username row is filled only after the user info arrives, so waiting on it means
        // later reads see loaded data.
        waitFor(() -> ("账号:" + phone).equals(text(main, R.id.tv_username)));
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each click is checked once and
     * later checks see only newer intents.
     */
    private static Intent started(Activity activity, int id, Class<?> screen) {
        click(activity, id);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void signsInOnceADay() throws Exception {
        MainActivity main = mine();
        // The nickname is the prefix plus the phone from index 7 on. For an 11-digit phone such as
        // 13912345678 that gives 小5678.
        assertEquals("小" + phone.substring(7), text(main, R.id.tv_nickname));
        assertEquals("签到(送狗粮)", text(main, R.id.tv_qiandao));
        click(main, R.id.tv_qiandao);
        waitForToast("签到成功");
        assertEquals("已签到", text(main, R.id.tv_qiandao));
        // After signing in, the button is made unclickable. The click below still reaches a
        // handler, which answers with the already-signed toast instead of awarding again.
        assertFalse(main.findViewById(R.id.tv_qiandao).isClickable());
        click(main, R.id.tv_qiandao);
        waitForToast("您今天已签到啦");
        // Only one award of 10 points, despite two taps.
        assertEquals("10", stored(phone).get("user_score"));

        // A new activity for the same user must read the signed state from the server, not from
        // the first activity.
        MainActivity again = mine();
        assertEquals("已签到", text(again, R.id.tv_qiandao));
        assertFalse(again.findViewById(R.id.tv_qiandao).isClickable());
    }

    @Test
    public void signInOpensAgainTheNextDay() throws Exception {
        MainActivity main = mine();
        click(main, R.id.tv_qiandao);
        waitForToast("签到成功");
        // Backdates this user's points record to yesterday's ISO date followed by 09:00, so the
        // server sees no sign-in today.
        Store.find(server.store.table("points"), "user_id", stored(phone).get("user_id")).put("add_time", LocalDate.now().minusDays(1) + " 09:00");
        // Pausing and resuming makes the tab query the sign-in state again. Without it, the button
        // would keep its earlier text.
        controller.pause().resume();
        waitFor(() -> "签到(送狗粮)".equals(text(main, R.id.tv_qiandao)));
        assertTrue(main.findViewById(R.id.tv_qiandao).isClickable());
    }

    @Test
    public void noticesEnvelopeAndRowsOpenTheirScreens() throws Exception {
        MainActivity main = mine();
        ViewGroup marquee = main.findViewById(R.id.simpleMarqueeView);
        assertEquals("会员服务升级", ((TextView) marquee.getChildAt(0)).getText().toString());
        marquee.getChildAt(0).performClick();
        // The marquee's first notice opens a screen with type_id 2, while the help row below opens
        // the system message list with 3.
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("type_id", 0));
        assertEquals(3, started(main, R.id.ll_kefubangzhu, SysMessageListActivity.class).getIntExtra("type_id", 0));
        assertEquals("邀请好友注册，领取现金红包", text(main, R.id.text));
        assertEquals("https://app.example/Home/Index/envelope", started(main, R.id.text, WebViewActivity.class).getStringExtra("url"));
        // The partner-conditions row opens the profile on page 1.
        assertEquals(1, started(main, R.id.ll_zhengyoutiaojian, MyProfileActivity.class).getIntExtra("CurrentItem", 0));
        // Closing the envelope hides the whole banner, not just its text.
        click(main, R.id.iv_close);
        assertEquals(android.view.View.GONE, main.findViewById(R.id.ll_envelope).getVisibility());
    }

    @Test
    public void inviteSharesThroughShareSdk() throws Exception {
        MainActivity main = mine();
        click(main, R.id.ll_yaoqinghaoyou);
        // The share dialog is the latest one shown, and its wechat option is expected to end in
        // the share-failure toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat).performClick();
        waitForToast("微信分享失败");
    }

    @Test
    public void switchesToTheMatchmakerIdentity() throws Exception {
        MainActivity main = mine();
        click(main, R.id.tv_change);
        // The intent arrives asynchronously, so this waits instead of reading the queue at once.
        Intent intent = waitForStarted(main);
        assertEquals(MatchmakerMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("type", 0));
    }
}
