/*
 * Drives SingleDetailsActivity, opened with a single's user_id, through its profile, photos,
 * video, like, invite and paid WeChat id. Every test but the last registers the viewer after the
 * single, so the device is logged in as someone else. The last test opens the device user's own
 * page. open() starts the screen and waits for its bean, so each check runs on loaded details.
 */
package com.dorromex.singlegroup.matchmaker.message.singledetail;

import android.content.Intent;
import android.view.View;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.matchmaker.MatchmakerAppTest;
import com.dorromex.singlegroup.matchmaker.mine.vipservice.VipMemberServiceActivity;
import com.dorromex.singlegroup.server.Store;
import com.dorromex.singlegroup.ui.home.freelove.LookHisPhotoActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class SingleDetailsTest extends MatchmakerAppTest {

    /**
     * Returns only after page.bean is set, so callers can read and tap at once.
     */
    private SingleDetailsActivity open(LoginBean single) throws Exception {
        SingleDetailsActivity page = start(SingleDetailsActivity.class, "user_id", single.getUser_id());
        waitFor(() -> page.bean != null);
        return page;
    }

    @Test
    public void showsTheProfileAndItsPhotos() throws Exception {
        LoginBean single = user();
        post("Matchmaker/User/editUserInfo", "token", single.getToken(), "ptype", "2", "photo", "a.jpg,b.jpg");
        stored(single).put("occupation", "教师");
        user();
        SingleDetailsActivity page = open(single);
        assertEquals(single.getSecond_user_nick_name(), text(page.getWindow().getDecorView(), R.id.name));
        assertEquals(2, ((android.view.ViewGroup) page.findViewById(R.id.layout_photos)).getChildCount());
        // Occupation shows as the first tag and 未婚 as the second, although the test sets only the
        // occupation.
        assertEquals("教师", ((android.widget.TextView) page.tf_personaldata.getChildAt(0)).getText().toString());
        assertEquals("未婚", ((android.widget.TextView) page.tf_personaldata.getChildAt(1)).getText().toString());
        click(page, R.id.iv_morephotos);
        Intent photos = waitForStarted(page);
        assertEquals(LookHisPhotoActivity.class.getName(), photos.getComponent().getClassName());
        // Stored names come back as full URLs in the stored order: a.jpg becomes server.url() +
        // "/a.jpg".
        assertEquals(Arrays.asList(server.url() + "/a.jpg", server.url() + "/b.jpg"), photos.getStringArrayListExtra("photo"));
    }

    @Test
    public void videoIsForVipMembersOnly() throws Exception {
        LoginBean single = user();
        stored(single).put("video_auth_url", "video/v.mp4");
        user();
        SingleDetailsActivity page = open(single);
        // Without VIP, the video tap asks for confirmation and then starts
        // VipMemberServiceActivity with jump 1.
        click(page, R.id.layout_video);
        confirm();
        Intent vip = waitForStarted(page);
        assertEquals(VipMemberServiceActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals(1, vip.getIntExtra("jump", 0));
    }

    @Test
    public void likesAndInvitesIntoMyGroup() throws Exception {
        LoginBean single = user();
        LoginBean me = user();
        SingleDetailsActivity page = open(single);
        // The like label is awaited before inviting, so the like's answer is in before the next
        // request.
        click(page, R.id.layout_like);
        waitFor(() -> "已喜欢".equals(text(page.getWindow().getDecorView(), R.id.tv_like)));
        click(page, R.id.tv_join);
        waitForToast("邀请已发送，请等待对方同意");
        // The invite is stored with the single as user_friend_id, and the earlier like is stored
        // under my user_id.
        assertNotNull(Store.find(server.store.table("apply_invite"), "user_friend_id", single.getUser_id()));
        assertNotNull(Store.find(server.store.table("like"), "user_id", me.getUser_id()));
    }

    @Test
    public void paysForTheWechatIdOnce() throws Exception {
        LoginBean single = user();
        stored(single).put("wei_code", "wx_single");
        post("Matchmaker/User/editUserInfo", "token", single.getToken(), "ptype", "2", "photo", "a.jpg,b.jpg");
        LoginBean me = user();
        wallet(me, 30);
        SingleDetailsActivity page = open(single);
        click(page, R.id.layout_lookwechat);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_dashang2_big).getVisibility());
        // Option layout_selelct3 costs 20 here: 30 - 20 = 10. Once is_wx_reward turns 1, each
        // photo shows once. A second tap only shows the id in a dialog, and the balance stays at
        // 10.
        click(page, R.id.layout_selelct3);
        confirm();
        waitFor(() -> page.bean.getIs_wx_reward() == 1);
        assertEquals(2, ((android.view.ViewGroup) page.findViewById(R.id.layout_photos)).getChildCount());
        assertEquals("10", stored(me).get("sugar_plum"));
        click(page, R.id.layout_lookwechat);
        assertEquals("对方的微信号是wx_single", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        assertEquals("10", stored(me).get("sugar_plum"));
    }

    @Test
    public void myOwnPageHidesTheInvite() throws Exception {
        LoginBean me = user();
        SingleDetailsActivity page = open(me);
        assertEquals(View.GONE, page.findViewById(R.id.tv_join).getVisibility());
    }
}
