/*
 * Checks which tab MatchmakerMainActivity shows for the int extra "type", and where the message
 * tab leads. Type 3 selects tab_mine at setup. A new intent with type 1, sent to the same running
 * instance, must then select tab_find and put MatchmakerRewardFragment in fl_content. Opened on
 * tab 2, the test waits for the message fragment's nested conversation fragment before tapping the
 * recommend entry, which must start OfferARewardActivity.
 */
package com.dorromex.singlegroup.matchmaker;

import android.content.Intent;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.matchmaker.message.MatchmakerMessageFragment;
import com.dorromex.singlegroup.matchmaker.message.OfferARewardActivity;
import com.dorromex.singlegroup.matchmaker.reward.MatchmakerRewardFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MatchmakerMainTest extends MatchmakerAppTest {

    @Test
    public void opensTheTabItsCallersAskForAlsoWhenBroughtBack() throws Exception {
        user();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchmakerMainActivity.class).putExtra("type", 3);
        ActivityController<MatchmakerMainActivity> controller = Robolectric.buildActivity(MatchmakerMainActivity.class, intent).setup();
        MatchmakerMainActivity host = controller.get();
        assertTrue(host.findViewById(R.id.tab_mine).isSelected());
        // newIntent reaches the existing instance, so the assertions below still read host.
        // settled lets the tab switch and its first load run.
        settled(controller.newIntent(new Intent(intent).putExtra("type", 1)).get());
        assertTrue(host.findViewById(R.id.tab_find).isSelected());
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof MatchmakerRewardFragment);
    }

    @Test
    public void messageTabShowsConversationsAndLeadsToRecommendedSingles() throws Exception {
        user();
        MatchmakerMainActivity host = host(2);
        MatchmakerMessageFragment tab = (MatchmakerMessageFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        waitFor(() -> tab.getChildFragmentManager().findFragmentById(R.id.fl_conversation) != null);
        click(host, R.id.layout_recommend);
        assertEquals(OfferARewardActivity.class.getName(), waitForStarted(host).getComponent().getClassName());
    }
}
