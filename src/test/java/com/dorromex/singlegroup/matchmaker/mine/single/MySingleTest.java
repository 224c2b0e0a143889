/*
 * Checks my single group. After join(me, single), the Mine tab stores the count, and the group
 * screen lists the single and opens their profile. The cover button opens MyInfoActivity in cover
 * mode, type 2. The wait on the single_count preference makes sure the tab has loaded before the
 * tap.
 */
package com.dorromex.singlegroup.matchmaker.mine.single;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.matchmaker.MatchmakerAppTest;
import com.dorromex.singlegroup.matchmaker.MatchmakerMainActivity;
import com.dorromex.singlegroup.matchmaker.message.singledetail.SingleDetailsActivity;
import com.dorromex.singlegroup.matchmaker.mine.myinfo.MyInfoActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MySingleTest extends MatchmakerAppTest {

    @Test
    public void myGroupShowsItsSinglesAndOpensTheirProfiles() throws Exception {
        LoginBean single = user();
        LoginBean me = user();
        // The argument order sets the roles: me first as the matchmaker and single as the member,
        // the reverse of MatchmakerMineTest's join(matchmaker, me).
        join(me, single);
        MatchmakerMainActivity app = host(3);
        waitFor(() -> "1".equals(PreferencesUtils.getString(app, "single_count")));
        click(app, R.id.layout_mysingle);
        // The group screen is built from the intent the tab started and settled before its title
        // and rows are read.
        MySingleActivity screen = settled(Robolectric.buildActivity(MySingleActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get());
        assertEquals("我的单身团(1)", text(screen.getWindow().getDecorView(), R.id.tv_single_count));
        click(row((RecyclerView) screen.findViewById(R.id.rv), 1, 0));
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(SingleDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(single.getUser_id(), profile.getStringExtra("user_id"));

        click(screen, R.id.tv_cover);
        Intent cover = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyInfoActivity.class.getName(), cover.getComponent().getClassName());
        // Type 2 is the cover mode that MyInfoTest checks in groupCoverUploadsAsSoonAsItIsPicked.
        assertEquals(2, cover.getIntExtra("type", 0));
    }
}
