/*
 * Checks that a user set up in the backend appears in the pairing list and that her row opens her
 * profile. One user is logged in and given sex "2", a city address and a birthday through
 * editUserInfo. A second, fresh user is then logged in before PairActivity is built. The test
 * finds her entry by id, lays the list out, clicks that row's layout_item, and expects a
 * PersonalDataActivity intent that carries her user_id.
 */
package com.dorromex.singlegroup.ui.mine.platformpairing;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.dorromex.singlegroup.AppTest;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.home.freelove.PersonalDataActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.widget.PtrLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PairTest extends AppTest {

    @Test
    public void listsTheOtherSexInTheCity() throws Exception {
        LoginBean she = loggedInUser(newPhone(), "secret");
        post("User/User/editUserInfo", "token", she.getToken(), "user_sex", "2", "user_address", "山东省临沂市兰山区", "user_birthday", "1995-05-20");
        loggedInUser(newPhone(), "secret");
        PairActivity pair = Robolectric.buildActivity(PairActivity.class).setup().get();
        // The list loads through the pull-to-refresh frame 100 ms after it is set up; its scroll
        // ends at once, as under the test's paused clock a scroll in progress would run forever.
        PtrLayout ptr = pair.findViewById(R.id.ptr);
        ptr.setDurationToCloseHeader(0);
        ptr.setDurationToClose(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rv = pair.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        PairAdapter adapter = (PairAdapter) rv.getAdapter();
        // The index stays −1 if she is not listed, and getChildAt(−1) then gives null, so the
        // click fails with a NullPointerException. If she appears twice, the last match wins.
        int index = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            // The adapter's user id is not a String, so it is turned into one before it is
            // compared with the login's string id.
            if (String.valueOf(adapter.getData().get(i).getUser_id()).equals(she.getUser_id())) {
                index = i;
            }
        }
        // measure(0, 0) passes UNSPECIFIED specs. The 8000 px tall layout lets rows from the top
        // down to the index all be laid out, so the child index equals the adapter position.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 8000);
        rv.getChildAt(index).findViewById(R.id.layout_item).performClick();
        Intent intent = shadowOf(pair).getNextStartedActivity();
        assertEquals(PersonalDataActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(she.getUser_id(), intent.getStringExtra("user_id"));
    }
}
