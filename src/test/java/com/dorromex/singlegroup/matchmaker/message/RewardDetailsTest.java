/*
 * Checks RewardDetailsActivity for a reward post made with postReward: its text, its five
 * selection tags, the recommend entry and the two paid actions. The poster is registered first and
 * the viewer last, so the device views someone else's post.
 */
package com.dorromex.singlegroup.matchmaker.message;

import android.content.Intent;
import android.view.ViewGroup;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.matchmaker.MatchmakerAppTest;
import com.dorromex.singlegroup.matchmaker.message.recommend.RecommendActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;

import org.junit.Test;

import static com.dorromex.singlegroup.matchmaker.reward.MatchmakerRewardTest.postReward;
import static org.junit.Assert.assertEquals;

public class RewardDetailsTest extends MatchmakerAppTest {

    @Test
    public void showsThePostAndLeadsToRecommending() throws Exception {
        LoginBean poster = user();
        String task = postReward(poster);
        user();
        RewardDetailsActivity page = start(RewardDetailsActivity.class, "id", task);
        // Waiting for page.bean lets the details load before anything is read or tapped.
        waitFor(() -> page.bean != null);
        assertEquals("想找个爱笑的", text(page.getWindow().getDecorView(), R.id.tv_matchmaker_say));
        assertEquals(5, page.tf_selection_standard.getChildCount());
        // The recommend entry must carry the same task id on to RecommendActivity.
        click(page, R.id.layout_tuijian);
        Intent recommend = waitForStarted(page);
        assertEquals(RecommendActivity.class.getName(), recommend.getComponent().getClassName());
        assertEquals(task, recommend.getStringExtra("id"));
    }

    @Test
    public void chatsWithThePosterAfterPaying() throws Exception {
        LoginBean poster = user();
        String task = postReward(poster);
        LoginBean me = user();
        wallet(me, 10);
        RewardDetailsActivity page = start(RewardDetailsActivity.class, "id", task);
        waitFor(() -> page.bean != null);
        click(page, R.id.layout_tochat);
        // Chatting takes the whole 10 that wallet gave, so the stored balance ends at 0.
        click(page, R.id.layout_dashang1);
        confirm();
        assertEquals(poster.getSecond_user_emchat_name(), waitForStarted(page).getStringExtra("target"));
        assertEquals("0", stored(me).get("sugar_plum"));
    }

    @Test
    public void payingForTheWechatIdShowsEachPhotoOnce() throws Exception {
        LoginBean poster = user();
        // The poster gets two photos, so after paying the page must show exactly two child views,
        // one for each photo.
        post("Matchmaker/User/editUserInfo", "token", poster.getToken(), "ptype", "2", "photo", "a.jpg,b.jpg");
        String task = postReward(poster);
        wallet(user(), 30);
        RewardDetailsActivity page = start(RewardDetailsActivity.class, "id", task);
        waitFor(() -> page.bean != null);
        click(page, R.id.layout_lookwx);
        click(page, R.id.layout_selelct3);
        confirm();
        // The chat flag on the bean turning 1 marks the payment as done.
        waitFor(() -> page.bean.getChat() == 1);
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.layout_photos)).getChildCount());
    }
}
