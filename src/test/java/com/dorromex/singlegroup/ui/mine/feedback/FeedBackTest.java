/*
 * Checks the feedback screen end to end. It waits for the four feedback types to load, picks the
 * second, types a message, submits, then reads the newest row of the server's feedback table to
 * confirm the user, type and text sent.
 */
package com.dorromex.singlegroup.ui.mine.feedback;

import android.content.Intent;
import android.view.ViewGroup;

import com.dorromex.singlegroup.AppTest;
import com.dorromex.singlegroup.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;

public class FeedBackTest extends AppTest {

    @Test
    public void pickATypeThenSend() throws Exception {
        String id = loggedInUser(newPhone(), "secret").getUser_id();
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)).setup().get();
        ViewGroup types = feedBack.findViewById(R.id.tfl);
        // The type tags come from the server, so clicking before all four are shown would find no
        // child at index 1.
        waitFor(() -> types.getChildCount() == 4);
        types.getChildAt(1).performClick();
        type(feedBack, R.id.edt_content, "希望增加筛选");
        click(feedBack, R.id.btn_commit);
        waitFor(feedBack::isFinishing);
        // The newest row is the last one in the table, so rows left by earlier tests do not
        // matter.
        Map<String, Object> sent = server.store.table("feedback").get(server.store.table("feedback").size() - 1);
        assertEquals(id, sent.get("user_id"));
        // The tag at index 1 is sent as type 2.
        assertEquals("2", sent.get("type_id"));
        assertEquals("希望增加筛选", sent.get("content"));
    }
}
