package com.dorromex.singlegroup.matchmaker.mine.follow;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.matchmaker.MatchmakerAppTest;
import com.dorromex.singlegroup.matchmaker.home.matchmakerdetails.MatchmakerDetailsActivity;
import com.dorromex.singlegroup.server.Store;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FollowTest extends MatchmakerAppTest {

    @Test
    public void followedMatchmakerOpensAndUnfollows() throws Exception {
        LoginBean matchmaker = user();
        // The second nickname is set by hand so the row can be checked against a known value; the
        // list shows second_user_nick_name, not user_nick_name.
        stored(matchmaker).put("second_user_nick_name", "红娘阿姨");
        LoginBean me = user();
        post("Matchmaker/Task/addDelLike", "token", me.getToken(), "other_user_id", matchmaker.getUser_id());
        FollowActivity screen = start(FollowActivity.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv);
        View row = row(list, 1, 0);
        assertEquals("红娘阿姨", text(row, R.id.tv_nickname));
        click(row);
        assertEquals(MatchmakerDetailsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The row view read before the first click is reused, so the dislike tap goes to the same
        // row that opened the details.
        click(row.findViewById(R.id.tv_dislike));
        waitForToast("已取消喜欢");
        // Both checks are needed. The empty adapter data shows the screen dropped the row itself,
        // and the store lookup shows the server deleted the like.
        assertTrue(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        assertNull(Store.find(server.store.table("like"), "user_id", me.getUser_id()));
    }
}
