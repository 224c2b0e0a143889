package com.dorromex.singlegroup.matchmaker.message.recommend;

import android.support.v7.widget.RecyclerView;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.matchmaker.MatchmakerAppTest;
import com.dorromex.singlegroup.server.Store;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;

import org.junit.Test;

import static com.dorromex.singlegroup.matchmaker.reward.MatchmakerRewardTest.postReward;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class RecommendTest extends MatchmakerAppTest {

    @Test
    public void recommendsOneOfMySinglesOnce() throws Exception {
        // The reward's poster is registered first so that the user registered last, me, is the one
        // logged in when the screen opens.
        String task = postReward(user());
        LoginBean single = user();
        LoginBean me = user();
        // Puts the single in my group, so the screen has a single of mine to list.
        join(me, single);
        RecommendActivity page = start(RecommendActivity.class, "id", task);
        RecyclerView list = page.findViewById(R.id.rv);
        assertEquals("推荐", text(row(list, 1, 0), R.id.tv_recommend));
        click(row(list, 0).findViewById(R.id.tv_recommend));
        waitForToast("推荐成功");
        waitFor(() -> "已推荐".equals(text(row(list, 0), R.id.tv_recommend)));
        assertNotNull(Store.find(server.store.table("recommend"), "recommend_user_id", single.getUser_id()));
        click(row(list, 0).findViewById(R.id.tv_recommend));
        waitForToast("已经推荐过了");
    }
}
