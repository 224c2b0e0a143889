package com.dorromex.singlegroup.ui.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorromex.singlegroup.AppTest;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.main.MainActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.util.LocationUtils;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the find area's tests. */
public abstract class FindAppTest extends AppTest {

    /**
     * Runs what the screen posts for later (its lists start loading 100 ms after they show). The
     * pull-to-refresh frames first get scrolls that end at once: under the paused clock a scroll in
     * progress would repost itself forever.
     */
    protected static void later(Activity activity) {
        runDue();
        quickScrolls(activity.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Gives the device a last known place. */
    protected static void locate(double lat, double lng) throws Exception {
        Field instance = LocationUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null); // the next use binds to this test's application
        ShadowLocationManager manager = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** A text post the user makes; returns its id. */
    protected static String postBy(LoginBean user, String content) throws Exception {
        post("Api/Community/post_update", "token", user.getToken(), "type", "0", "community_type", "0", "community_content", content);
        return (String) server.store.table("community").get(0).get("community_id");
    }

    /** The row at the position, once the list is laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The find tab of a new user's main screen. */
    protected static MainActivity findTab() throws Exception {
        loggedInUser(newPhone(), "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        quickScrolls(main.getWindow().getDecorView());
        click(main, R.id.tab_find);
        return main;
    }

    /** The moments circle, opened from the find tab by the user logged in last. */
    protected static PredestinationCircleActivity circle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        quickScrolls(main.getWindow().getDecorView());
        click(main, R.id.tab_find);
        click(main, R.id.ll_yuanfenquan);
        Intent intent = shadowOf(main).getNextStartedActivity();
        PredestinationCircleActivity circle = Robolectric.buildActivity(PredestinationCircleActivity.class, intent).setup().get();
        later(circle);
        return circle;
    }

    /** Picks an entry of the circle's top menu. */
    protected static void menu(PredestinationCircleActivity circle, int position) {
        click(circle, R.id.img_edit);
        RecyclerView items = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        row(items, position).findViewById(R.id.item_add).performClick();
        runDue();
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** What the activity started for a result: the screen of that class, or the request of that action. */
    protected static IntentForResult startedFor(Activity activity, String what) throws Exception {
        IntentForResult[] found = new IntentForResult[1];
        waitFor(() -> {
            for (IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                Intent intent = next.intent;
                if (what.equals(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits for a confirmation dialog, then confirms it. */
    protected static void confirm() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runDue();
    }
}
