/*
 * Robolectric tests of the matchmaker reward tab. A reward is posted through the server request,
 * user() is called again, and the tab of the matchmaker main screen lists the reward. One test
 * opens a row's details and then the push-offer screen. The other ends the reward after its row is
 * shown and expects an ended toast when the row is tapped.
 */
package com.dorromex.singlegroup.matchmaker.reward;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.matchmaker.MatchmakerAppTest;
import com.dorromex.singlegroup.matchmaker.MatchmakerMainActivity;
import com.dorromex.singlegroup.matchmaker.message.RewardDetailsActivity;
import com.dorromex.singlegroup.matchmaker.mine.pushoffer.PushOfferActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.util.FastClickUtil;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

public class MatchmakerRewardTest extends MatchmakerAppTest {

    /** The user posts a reward of 100 through the publish screen's request; returns its id. */
    public static String postReward(LoginBean poster) throws Exception {
        // Money is fixed at 100, which is why the listed row is expected to read ¥100. The id is
        // read back from stored(poster), not from this request's reply.
        post("Matchmaker/Task/releaseReward", "token", poster.getToken(), "money", "100", "big_red_envelopes", "8",
                "demand", "北京,25-30,160-169cm,5000,大学本科", "message_to_matchmaker", "想找个爱笑的");
        return (String) stored(poster).get("task_id");
    }

    /** Taps a reward as after a pause: the tab ignores a tap within 800 ms of the last one, even an earlier test's. */
    private static void tap(View row) throws Exception {
        // lastClick is static, so set(null, ...) writes it for every caller.
        Field last = FastClickUtil.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        // Backdating by 1000 ms puts the last click outside the 800 ms window. For example, at
        // elapsedRealtime 5000 lastClick becomes 4000, a gap of 1000 > 800, so click(row) is
        // handled.
        last.set(null, SystemClock.elapsedRealtime() - 1000);
        click(row);
    }

    @Test
    public void listsRunningRewardsAndOpensTheirDetails() throws Exception {
        LoginBean poster = user();
        String task = postReward(poster);
        user();
        MatchmakerMainActivity host = host(1);
        RecyclerView list = host.findViewById(R.id.rv);
        View row = row(list, 1, 0);
        assertEquals("¥100", text(row, R.id.tv_reward));
        tap(row);
        Intent details = waitForStarted(host);
        assertEquals(RewardDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(task, details.getStringExtra("id"));
        // The push button is tapped only after the details intent was taken, so the next
        // waitForStarted returns the push-offer intent.
        click(host, R.id.iv_push);
        assertEquals(PushOfferActivity.class.getName(), waitForStarted(host).getComponent().getClassName());
    }

    @Test
    public void stoppedRewardsDoNotOpen() throws Exception {
        LoginBean poster = user();
        postReward(poster);
        user();
        MatchmakerMainActivity host = host(1);
        RecyclerView list = host.findViewById(R.id.rv);
        View row = row(list, 1, 0);
        // The row was built before this request with type 2, so the row still shows the reward
        // while the server holds it as ended. The tap must then bring the ended toast rather than
        // open the details.
        post("Matchmaker/Task/releaseReward", "token", poster.getToken(), "type", "2");
        tap(row);
        waitForToast("该悬赏已结束");
    }
}
