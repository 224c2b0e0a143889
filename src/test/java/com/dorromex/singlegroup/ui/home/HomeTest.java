/*
 * Robolectric tests of the home screens: the all-users list with its advert row, the hot list, the
 * search screen and the greeting dialog shown on entry. Each test registers users through the
 * shared AppTest helpers and builds MainActivity or SearchActivity. It then waits with settle
 * until lists fill, clicks rows and checks the Intent each click started. settle and clickRow are
 * static and the other screen tests reuse them, so changing their timing affects those tests too.
 */
package com.dorromex.singlegroup.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorromex.singlegroup.AppTest;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.dialog.GreetDialog;
import com.dorromex.singlegroup.ui.home.freelove.HomeAllFragment;
import com.dorromex.singlegroup.ui.home.freelove.PersonalDataActivity;
import com.dorromex.singlegroup.ui.home.hot.HomeHotFragment;
import com.dorromex.singlegroup.ui.home.search.SearchActivity;
import com.dorromex.singlegroup.ui.main.MainActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.util.PreferencesUtils;
import com.dorromex.singlegroup.widget.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTest {

    /**
     * Like waitFor, but lets the clock run in frames (delayed refreshes, layout). The refresh
     * frame's animation posts itself until its time is up, so the looper is never idled whole;
     * after the condition holds the clock runs on until the animations have ended.
     */
    public static void settle(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time, so a condition that never holds fails the assert after
        // ten real seconds instead of spinning forever.
        long end = System.currentTimeMillis() + 10000;
        // The counter grows only on passes where the condition holds and never resets, so the loop
        // ends after 100 such passes. At 20 ms a pass, that runs the clock about 2000 ms past the
        // first hold, which is long enough for the refresh animations to end.
        for (int after = 0; after < 100; after += condition.call() ? 1 : 0) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            runDue();
            // Until the condition first holds, each pass yields 5 ms of real time so background
            // work can deliver its results; after that the passes run without sleeping.
            Thread.sleep(after > 0 ? 0 : 5);
        }
    }

    /** Clicks row i of a list and returns what it started. */
    public static Intent clickRow(Activity activity, RecyclerView rv, int i, int id) throws Exception {
        settle(() -> rv.findViewHolderForAdapterPosition(i) != null);
        View row = rv.findViewHolderForAdapterPosition(i).itemView;
        (row.getId() == id ? row : row.findViewById(id)).performClick();
        return waitForStarted(activity);
    }

    private static RecyclerView page(MainActivity main, Class<? extends Fragment> type) throws Exception {
        // A one-slot array, so the lambda can record the fragment it found.
        Fragment[] page = new Fragment[1];
        settle(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only a fragment of the wanted type whose view already exists is kept, since the
                // list is looked up inside that view below.
                if (type.isInstance(f) && f.getView() != null) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        RecyclerView rv = page[0].getView().findViewById(R.id.rv);
        // More than one item is awaited so that the second row exists for the tests that click it.
        settle(() -> rv.getAdapter().getItemCount() > 1);
        return rv;
    }

    private static MainActivity main(boolean greet) {
        // The "greet" extra decides whether MainActivity opens with the greeting dialog; only the
        // greeting test passes true.
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("greet", greet)).setup().get();
    }

    @Test
    public void homeListsAdvertThenUsers() throws Exception {
        loggedInUser(newPhone(), "secret1");
        // Two users are registered, and the list must show the one that is not me.
        LoginBean me = loggedInUser(newPhone(), "secret1");
        MainActivity main = main(false);
        RecyclerView all = page(main, HomeAllFragment.class);
        Intent advert = clickRow(main, all, 0, R.id.layout_item);
        assertEquals(WebViewActivity.class.getName(), advert.getComponent().getClassName());
        assertEquals("http://app.example/advert/home.html", advert.getStringExtra("url"));
        Intent profile = clickRow(main, all, 1, R.id.layout_item);
        assertEquals(PersonalDataActivity.class.getName(), profile.getComponent().getClassName());
        // The first user row is the first stored user other than me: if users[0] is me's own
        // record (the same object), users[1] is expected. For stored users [me, A], A's id is
        // expected.
        Map<String, Object> first = server.store.users.get(0) == server.store.userById(me.getUser_id())
                ? server.store.users.get(1) : server.store.users.get(0);
        assertEquals(first.get("user_id"), profile.getStringExtra("user_id"));

        click(main, R.id.tv_hometop_hot);
        RecyclerView hot = page(main, HomeHotFragment.class);
        // The hot list is capped at 11 items; with the two users here, the expected count is 2.
        assertEquals(Math.min(11, server.store.users.size()), hot.getAdapter().getItemCount());
    }

    @Test
    public void loggedOutTapGoesToLogIn() throws Exception {
        loggedInUser(newPhone(), "secret1");
        // The stored user preference is overwritten before MainActivity is built; after that,
        // tapping a user row is expected to start LoginActivity.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "user", "");
        MainActivity main = main(false);
        Intent login = clickRow(main, page(main, HomeAllFragment.class), 1, R.id.layout_item);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void searchFindsByNicknameAndKeepsHistory() throws Exception {
        String phone = newPhone();
        LoginBean other = loggedInUser(phone, "secret1");
        loggedInUser(newPhone(), "secret1");
        MainActivity main = main(false);
        click(main, R.id.layout_search);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, waitForStarted(main)).setup().get();
        type(search, R.id.et_search, other.getUser_nick_name());
        click(search, R.id.tv_search);
        RecyclerView rv = search.findViewById(R.id.rv);
        settle(() -> rv.getAdapter().getItemCount() == 1);
        // The search is expected to be saved in the search_history preference as a JSON array
        // holding only the typed nickname.
        assertEquals("[\"" + other.getUser_nick_name() + "\"]", PreferencesUtils.getString(search, "search_history"));
        // View.NO_ID makes clickRow click the result row itself.
        Intent profile = clickRow(search, rv, 0, View.NO_ID);
        assertEquals(other.getUser_id(), profile.getStringExtra("user_id"));
    }

    @Test
    public void greetingAfterLogInAppliesToTickedUsers() throws Exception {
        loggedInUser(newPhone(), "secret1");
        loggedInUser(newPhone(), "secret1");
        LoginBean me = loggedInUser(newPhone(), "secret1");
        main(true);
        settle(() -> ShadowDialog.getLatestDialog() instanceof GreetDialog);
        GreetDialog dialog = (GreetDialog) ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(R.id.rv_greet);
        // The dialog offers the other users, so at least the two registered before me are
        // expected.
        int offered = rv.getAdapter().getItemCount();
        assertTrue(offered >= 2);
        settle(() -> rv.findViewHolderForAdapterPosition(0) != null);
        // Clicking a row toggles its tick, so one offered user is left out of the greeting.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog.findViewById(R.id.tv_greet).performClick();
        waitForToast("打招呼成功");
        int sent = 0;
        // Counts the friend applications sent by me; with two users offered and one unticked,
        // exactly one is expected.
        for (Map<String, Object> apply : server.store.table("friend_apply")) {
            sent += me.getUser_id().equals(apply.get("user_id")) ? 1 : 0;
        }
        assertEquals(offered - 1, sent);
    }
}
