/*
 * Checks the points list. After one sign-in worth 10 points, the balance reads 10, the list shows
 * the sign-in record after one leading item, and the buy row opens PayListActivity. The second
 * test pads the points table to 40 records and scrolls to the end to trigger loading the next
 * page. It then checks that an empty second page leaves all 41 items in place.
 */
package com.dorromex.singlegroup.ui.mine.mypoints;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.AppTest;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.mine.pay.PayListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PointsTest extends AppTest {

    @Test
    public void signInIsListedWithTheBalance() throws Exception {
        // Signs in through the API, so the user has exactly one points record.
        post("User/User/sign", "token", loggedInUser(newPhone(), "secret").getToken());
        MyPointsActivity points = Robolectric.buildActivity(MyPointsActivity.class).setup().get();
        TextView balance = points.findViewById(R.id.tv_balance);
        waitFor(() -> "10".equals(balance.getText().toString()));
        RecyclerView rv = points.findViewById(R.id.rv);
        // Two items: one other item at position 0 and the sign-in record at position 1.
        assertEquals(2, rv.getAdapter().getItemCount());
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        assertEquals("签到", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("+10", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_points)).getText().toString());
        points.findViewById(R.id.ll_buypoints).performClick();
        assertEquals(PayListActivity.class.getName(), shadowOf(points).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptySecondPageKeepsTheFullFirstOne() throws Exception {
        post("User/User/sign", "token", loggedInUser(newPhone(), "secret").getToken());
        List<Map<String, Object>> records = server.store.table("points");
        for (int i = 0; i < 39; i++) {
            // Copies of the last row keep the same user, so the user ends with 1 + 39 = 40
            // records.
            records.add(new LinkedHashMap<>(records.get(records.size() - 1)));
        }
        MyPointsActivity points = Robolectric.buildActivity(MyPointsActivity.class).setup().get();
        RecyclerView rv = points.findViewById(R.id.rv);
        // 40 records plus the leading item give 41.
        waitFor(() -> rv.getAdapter().getItemCount() == 41);
        rv.scrollToPosition(40);
        // Exact specs give the list a bounded 480 by 800 size, so scrolling to the last item binds
        // it and starts loading the next page.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        // Waits for the next-page request to finish before checking that nothing was dropped.
        waitFor(() -> !((BaseQuickAdapter<?, ?>) rv.getAdapter()).isLoading());
        assertEquals(41, rv.getAdapter().getItemCount());
    }
}
