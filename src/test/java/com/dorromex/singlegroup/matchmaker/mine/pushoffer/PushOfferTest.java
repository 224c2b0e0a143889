/*
 * Tests publishing a reward task. The test chooses the second offer and fills the wishes screen,
 * with an address from the province picker and an age range. It then fills the message screen,
 * types the success count and publishes. Finally it reopens the task by id and stops it. The
 * follow helper builds each sub screen from the intent the publish screen started. The entered
 * values reach the publish screen without any result being handed back by hand.
 */
package com.dorromex.singlegroup.matchmaker.mine.pushoffer;

import android.app.Activity;
import android.content.Intent;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.matchmaker.MatchmakerAppTest;
import com.dorromex.singlegroup.matchmaker.mine.pushoffer.detailinput.EditInfoInputActivity;
import com.dorromex.singlegroup.matchmaker.mine.pushoffer.detailinput.MineDetailInputActivity;
import com.dorromex.singlegroup.server.Store;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.ui.mine.myprofile.city.ProvinceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PushOfferTest extends MatchmakerAppTest {

    /** Opens the screen the publish screen started, with the intent it sent. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) throws Exception {
        return settled(Robolectric.buildActivity(screen, waitForStarted(from)).setup().visible().get());
    }

    @Test
    public void publishesWithTheWishesAndMessageEnteredThenStops() throws Exception {
        LoginBean me = user();
        PushOfferActivity page = start(PushOfferActivity.class);
        // The test waits until offer 2 reads "100元"; that offer is then chosen, and its amount is
        // stored as money "100".
        waitFor(() -> "100元".equals(text(page.getWindow().getDecorView(), R.id.tv_type2)));
        click(page, R.id.layout_offer2);
        click(page, R.id.layout_editinfo);
        EditInfoInputActivity wishes = follow(page, EditInfoInputActivity.class);
        click(wishes, R.id.ll_dizhi);
        Intent province = shadowOf(wishes).getNextStartedActivityForResult().intent;
        assertEquals(ProvinceActivity.class.getName(), province.getComponent().getClassName());
        // The picker's answer uses the extras provice and city, and the address shown joins them
        // with nothing between, giving "北京朝阳".
        shadowOf(wishes).receiveResult(province, Activity.RESULT_OK, new Intent().putExtra("provice", "北京").putExtra("city", "朝阳"));
        type(wishes, R.id.et_age, "25-30");
        click(wishes, R.id.tv_right);
        click(page, R.id.layout_edit_meiposay);
        MineDetailInputActivity say = follow(page, MineDetailInputActivity.class);
        type(say, R.id.et_content, "想找个爱笑的");
        click(say, R.id.tv_right);
        assertEquals("北京朝阳", text(page.getWindow().getDecorView(), R.id.tv_adreess));
        type(page, R.id.et_offer_success, "8");
        click(page, R.id.btn_push_offer);
        waitForToast("发布成功");
        Map<String, Object> task = Store.find(server.store.table("task"), "user_id", me.getUser_id());
        assertEquals("100", task.get("money"));
        // demand holds five comma-separated fields: the joined address, the age range, then three
        // empty ones this test leaves unset.
        assertEquals("北京朝阳,25-30,,,", task.get("demand"));
        assertEquals("想找个爱笑的", task.get("message_to_matchmaker"));

        // Reopening with task_id switches the button to the update text and preselects offer 2.
        PushOfferActivity again = start(PushOfferActivity.class, "task_id", (String) task.get("id"));
        waitFor(() -> "更新悬赏".equals(text(again.getWindow().getDecorView(), R.id.btn_push_offer)));
        assertEquals(true, again.findViewById(R.id.layout_offer2).isSelected());
        click(again, R.id.btn_stop_push);
        waitForToast("悬赏已停止");
        // The task is not looked up again; state is read from the map found before stopping.
        assertEquals("1", task.get("state"));
    }
}
