/*
 * Checks the second page of the WeChat screen. A payer with a funded wallet calls weChatReward for
 * me with money 5 and pay password 123456. The payer's nickname is then the row shown, and tapping
 * it opens SingleDetailsActivity with the payer's id. The page list comes from
 * MatchmakerMineTest.tab, which settles the screen's pages first.
 */
package com.dorromex.singlegroup.matchmaker.mine.addwechat;

import android.content.Intent;
import android.view.View;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.matchmaker.MatchmakerAppTest;
import com.dorromex.singlegroup.matchmaker.message.singledetail.SingleDetailsActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;

import org.junit.Test;

import static com.dorromex.singlegroup.matchmaker.mine.MatchmakerMineTest.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AddWechatTest extends MatchmakerAppTest {

    @Test
    public void whoPaidForMyWechatOpensTheirProfile() throws Exception {
        LoginBean payer = user();
        wallet(payer, 100);
        LoginBean me = user();
        post("Matchmaker/User/weChatReward", "token", payer.getToken(), "user_id", me.getUser_id(), "money", "5", "user_pay_pwd", "123456");
        AddWechatActivity screen = start(AddWechatActivity.class);
        View row = row(tab(screen, 1), 1, 0);
        assertEquals(payer.getUser_nick_name(), text(row, R.id.tv_nickname));
        click(row);
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(SingleDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(payer.getUser_id(), profile.getStringExtra("user_id"));
    }
}
