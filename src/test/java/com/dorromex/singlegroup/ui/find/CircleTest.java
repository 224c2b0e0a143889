/*
 * Robolectric tests of the moments circle feed and its detail screen, run against the test server
 * whose tables are read through table(). Each test makes posts with postBy or a direct post
 * request, and a user is logged in last. The test then opens the circle with circle() and waits on
 * the list until the expected text shows. It acts on rows and checks both what the rows show and
 * what the server stored. Likes, deleting, reporting, video playback, comments, replies and the
 * area tab are covered.
 */
package com.dorromex.singlegroup.ui.find;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.server.Store;
import com.dorromex.singlegroup.ui.find.mynote.ReportActivity;
import com.dorromex.singlegroup.ui.find.postmessage.videoplay.VideoPlayActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.widget.MyListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CircleTest extends FindAppTest {

    /**
     * Gives the named table of the shared server store, in which each row is a column-to-value
     * map; rows are looked up in it after each request.
     */
    private static List<Map<String, Object>> table(String name) {
        return server.store.table(name);
    }

    @Test
    public void likeTogglesAndCounts() throws Exception {
        // The poster is not the user logged in next, so the row shows someone else's post and the
        // like comes from the viewer.
        String id = postBy(loggedInUser(newPhone(), "secret1"), "今天天气很好");
        loggedInUser(newPhone(), "secret1");
        RecyclerView list = circle().findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && text(row(list, 0), R.id.view_content).equals("今天天气很好"));
        row(list, 0).findViewById(R.id.iv_like).performClick();
        waitFor(() -> text(row(list, 0), R.id.sum_good).equals("1"));
        // The like just made is expected to be the last row of community_like, and it must name
        // this post.
        assertEquals(id, table("community_like").get(table("community_like").size() - 1).get("community_id"));
        row(list, 0).findViewById(R.id.iv_like).performClick();
        waitFor(() -> text(row(list, 0), R.id.sum_good).equals("0"));
        // After the second tap unlikes the post, no community_like row may name the post.
        assertNull(Store.find(table("community_like"), "community_id", id));
    }

    @Test
    public void myPostIsDeletedAnotherIsReported() throws Exception {
        String theirs = postBy(loggedInUser(newPhone(), "secret1"), "别人的动态");
        String mine = postBy(loggedInUser(newPhone(), "secret1"), "我的动态");
        PredestinationCircleActivity circle = circle();
        RecyclerView list = circle.findViewById(R.id.rv);
        // Mine was posted last and is expected at position 0, with theirs at 1.
        waitFor(() -> list.getAdapter().getItemCount() > 1 && text(row(list, 0), R.id.view_content).equals("我的动态"));
        // On one's own row tv_delete is hidden. On another's row tv_delete shows and tv_delete2 is
        // hidden, so tv_delete is the report entry.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_delete2).getVisibility());

        row(list, 1).findViewById(R.id.tv_delete).performClick();
        Intent intent = shadowOf(circle).getNextStartedActivity();
        // The report screen learns which post it is about from the community_id extra.
        assertEquals(theirs, intent.getStringExtra("community_id"));
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        click(report, R.id.guanggao);
        waitFor(report::isFinishing);
        // The complaint is looked up by its id column, which must equal the reported post's id.
        Map<String, Object> complaint = Store.find(table("complaint"), "id", theirs);
        assertEquals("广告", complaint.get("complaint_classify"));

        // Deleting one's own post asks first; after confirming, the other post moves up to
        // position 0.
        row(list, 0).findViewById(R.id.tv_delete2).performClick();
        confirm();
        waitFor(() -> text(row(list, 0), R.id.view_content).equals("别人的动态"));
        assertNull(Store.find(table("community"), "community_id", mine));
    }

    @Test
    public void areaTabLoadsWithoutProvinceAndLikes() throws Exception {
        // A last known place is set before the circle opens, so the area tab has a location to
        // load with.
        locate(30.0, 120.0);
        postBy(loggedInUser(newPhone(), "secret1"), "地区的动态");
        PredestinationCircleActivity circle = circle();
        click(circle, R.id.tv_myfriend);
        // The area tab's list lives in the second fragment (index 1) of the circle's fragment
        // manager, not in the activity's own rv.
        RecyclerView list = circle.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && text(row(list, 0), R.id.view_content).equals("地区的动态"));
        row(list, 0).findViewById(R.id.iv_like).performClick();
        waitFor(() -> text(row(list, 0), R.id.sum_good).equals("1"));
    }

    @Test
    public void videoPostPlays() throws Exception {
        LoginBean user = loggedInUser(newPhone(), "secret1");
        // community_type 2 with a relative video path; the feed is expected to prefix it with the
        // server url when it starts the player.
        post("Api/Community/post_update", "token", user.getToken(), "type", "0", "community_type", "2",
                "community_content", "看视频", "community_video_url", "/video/a.mp4");
        PredestinationCircleActivity circle = circle();
        RecyclerView list = circle.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && text(row(list, 0), R.id.view_content).equals("看视频"));
        row(list, 0).findViewById(R.id.img_video).performClick();
        Intent intent = shadowOf(circle).getNextStartedActivity();
        assertEquals(server.url() + "/video/a.mp4", intent.getStringExtra("path"));
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        // The player's VideoView must be given the same path the intent carried.
        assertEquals(intent.getStringExtra("path"), shadowOf((VideoView) play.findViewById(R.id.video_view)).getVideoPath());
    }

    @Test
    public void detailCommentsRepliesAndDeletesOwn() throws Exception {
        LoginBean owner = loggedInUser(newPhone(), "secret1");
        String id = postBy(owner, "求评论");
        // The owner comments first, so the detail page is expected to start with a comment count
        // of 1.
        post("Api/CommunityComment/post_update", "token", owner.getToken(), "community_id", id, "reply_user_id", "", "comment_content", "沙发");
        loggedInUser(newPhone(), "secret1");
        PredestinationCircleActivity circle = circle();
        RecyclerView list = circle.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && text(row(list, 0), R.id.view_content).equals("求评论"));
        row(list, 0).findViewById(R.id.iv_comment).performClick();
        Intent intent = shadowOf(circle).getNextStartedActivity();
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
        View page = detail.findViewById(R.id.group_item);
        waitFor(() -> text(page, R.id.sum_comment).equals("1"));

        MyListView comments = detail.findViewById(R.id.listview);
        // Tapping the owner's comment at index 0 turns the box into a reply to the owner, as the
        // hint shows.
        comments.performItemClick(null, 0, 0);
        assertEquals("回复" + owner.getUser_nick_name() + "：", ((android.widget.EditText) detail.findViewById(R.id.edt_comment)).getHint().toString());
        type(detail, R.id.edt_comment, "谢谢");
        click(detail, R.id.tv_comment);
        waitFor(() -> text(page, R.id.sum_comment).equals("2"));
        // The reply lands at index 1 and names the owner it answers, followed by " :".
        assertEquals(owner.getUser_nick_name() + " :", text(comments.getAdapter().getView(1, null, comments), R.id.tv_reply_user_nick_name));

        click(detail, R.id.iv_like);
        waitFor(() -> text(page, R.id.sum_good).equals("1"));

        // Index 1 is the viewer's own reply. Tapping it asks to delete it, and after confirming
        // one comment remains and no "谢谢" row is left on the server.
        comments.performItemClick(null, 1, 1);
        confirm();
        waitFor(() -> comments.getAdapter().getCount() == 1);
        assertNull(Store.find(table("community_comment"), "comment_content", "谢谢"));
    }
}
