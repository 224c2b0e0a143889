/*
 * Tests of the two screens reached from the circle's top menu: entry 1 opens my posts and entry 2
 * opens posts related to me. fromMenu picks the entry, checks which screen was started, builds it
 * from the intent and runs its delayed loading. relatedTo counts the server's related_to_me rows
 * owned by a user, so deletes are checked on the server as well as on screen.
 */
package com.dorromex.singlegroup.ui.find;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.find.mynote.MyNoteActivity;
import com.dorromex.singlegroup.ui.find.relatetome.RelateToMeActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.util.AccountUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My posts and the posts related to me, both reached from the circle's top menu. */
public class MyNotesTest extends FindAppTest {

    private static long relatedTo(LoginBean user) {
        // Counts rows whose owner equals the user's id. For example, with one like and one comment
        // on that user's post the count is 2 before any delete.
        return server.store.table("related_to_me").stream().filter(r -> r.get("owner").equals(user.getUser_id())).count();
    }

    private static <T extends Activity> T fromMenu(PredestinationCircleActivity circle, int position, Class<T> screen) throws Exception {
        menu(circle, position);
        Intent intent = shadowOf(circle).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The screen's lists start loading after a delay, so later runs that work before the
        // screen is handed back.
        later(activity);
        return activity;
    }

    @Test
    public void myPostsHoldOnlyMine() throws Exception {
        // Two users post, and the second is the viewer, so only "我的" belongs to them.
        postBy(loggedInUser(newPhone(), "secret1"), "别人的");
        postBy(loggedInUser(newPhone(), "secret1"), "我的");
        MyNoteActivity notes = fromMenu(circle(), 1, MyNoteActivity.class);
        RecyclerView list = notes.findViewById(R.id.rv);
        // A size of exactly 1 shows the other user's post was left out.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        assertEquals("我的", text(row(list, 0), R.id.view_content));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_delete2).getVisibility());
    }

    @Test
    public void likesAndCommentsOnMyPostAreRelatedToMe() throws Exception {
        LoginBean me = loggedInUser(newPhone(), "secret1");
        String id = postBy(me, "我的照片");
        LoginBean fan = loggedInUser(newPhone(), "secret1");
        // The fan likes and comments through direct requests, which are expected to create two
        // related_to_me rows for me.
        post("Api/CommunityLike/post_update", "token", fan.getToken(), "community_id", id);
        post("Api/CommunityComment/post_update", "token", fan.getToken(), "community_id", id, "reply_user_id", "", "comment_content", "好看");
        // The fan logged in last, so me is written back into the user cache to make the circle
        // open as me.
        AccountUtils.saveUserCache(RuntimeEnvironment.getApplication(), me);
        RelateToMeActivity related = fromMenu(circle(), 2, RelateToMeActivity.class);
        RecyclerView list = related.findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The comment is expected at position 0 and the like at 1; only the like row shows iv_zan.
        waitFor(() -> adapter.getData().size() == 2);
        assertEquals("好看", text(row(list, 0), R.id.tv_comment_content));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_zan).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_zan).getVisibility());

        // Tapping an entry opens the post it refers to, named by community_id.
        row(list, 0).performClick();
        assertEquals(id, shadowOf(related).getNextStartedActivity().getStringExtra("community_id"));

        // A long press deletes a single entry after confirming, leaving one row on screen and on
        // the server.
        row(list, 1).performLongClick();
        confirm();
        waitFor(() -> adapter.getData().size() == 1);
        assertEquals(1, relatedTo(me));

        // tv_right clears every entry after confirming, both on screen and on the server.
        click(related, R.id.tv_right);
        confirm();
        waitFor(() -> adapter.getData().isEmpty());
        assertEquals(0, relatedTo(me));
    }
}
