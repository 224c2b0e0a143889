/*
 * Exercises the matchmaker home list and its search against the store the server keeps. The device
 * stays logged in as the user registered last, so me must come after her and her single. The list
 * waits for two rows and expects her at index 1 with a member count of 1. The like is toggled on
 * and then off, and each time it is checked both on screen and in the like table. Tapping her row
 * opens details for her user_id. A search by her nickname must give exactly one row, and tapping
 * it opens MatchmakerDetailsActivity.
 */
package com.dorromex.singlegroup.matchmaker.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.matchmaker.MatchmakerAppTest;
import com.dorromex.singlegroup.matchmaker.MatchmakerMainActivity;
import com.dorromex.singlegroup.matchmaker.home.matchmakerdetails.MatchmakerDetailsActivity;
import com.dorromex.singlegroup.matchmaker.home.search.MatchmakerSearchActivity;
import com.dorromex.singlegroup.server.Store;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class MatchmakerHomeTest extends MatchmakerAppTest {

    @Test
    public void listsMatchmakersAndTogglesTheLike() throws Exception {
        LoginBean her = user();
        LoginBean single = user();
        join(her, single);
        LoginBean me = user();
        MatchmakerMainActivity host = start(MatchmakerMainActivity.class);
        RecyclerView list = host.findViewById(R.id.rv);
        View row = row(list, 2, 1);
        assertEquals(her.getUser_nick_name(), text(row, R.id.tv_nickname));
        assertEquals("1", text(row, R.id.tv_number));
        click(row.findViewById(R.id.iv_like));
        // Row 1 is looked up again on every poll, since the row view may be rebound when the
        // answer arrives.
        waitFor(() -> "1".equals(text(row(list, 1), R.id.tv_love_count)));
        assertNotNull(Store.find(server.store.table("like"), "user_id", me.getUser_id()));
        click(row(list, 1).findViewById(R.id.tv_love_count));
        waitFor(() -> "0".equals(text(row(list, 1), R.id.tv_love_count)));
        assertNull(Store.find(server.store.table("like"), "user_id", me.getUser_id()));
        click(row(list, 1));
        assertEquals(her.getUser_id(), waitForStarted(host).getStringExtra("user_id"));
    }

    @Test
    public void searchFindsMatchmakersByNickname() throws Exception {
        LoginBean her = user();
        user();
        MatchmakerMainActivity host = start(MatchmakerMainActivity.class);
        click(host, R.id.layout_search);
        assertEquals(MatchmakerSearchActivity.class.getName(), waitForStarted(host).getComponent().getClassName());
        // The click above only records the intent, so the search screen is built here for the test
        // to go on.
        MatchmakerSearchActivity search = start(MatchmakerSearchActivity.class);
        type(search, R.id.et_search, her.getUser_nick_name());
        click(search, R.id.tv_search);
        RecyclerView list = search.findViewById(R.id.rv);
        click(row(list, 1, 0));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(MatchmakerDetailsActivity.class.getName(), waitForStarted(search).getComponent().getClassName());
    }
}
