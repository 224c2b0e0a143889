/*
 * Drives MatchmakerDetailsActivity, opened with a matchmaker's user_id, through her singles list,
 * joining, quitting and the two paid actions. Each test checks the screen, the toasts, and the
 * tables and balances the server stores. Setup goes through user(), join() and wallet(). The
 * device is logged in as whoever user() registered last, which in most tests is me. The final test
 * fills her group with 40 singles to check that loading past the end keeps the first page.
 */
package com.dorromex.singlegroup.matchmaker.home.matchmakerdetails;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.matchmaker.MatchmakerAppTest;
import com.dorromex.singlegroup.matchmaker.message.singledetail.SingleDetailsActivity;
import com.dorromex.singlegroup.server.Store;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MatchmakerDetailsTest extends MatchmakerAppTest {

    @Test
    public void showsHerSinglesAndOpensOneButNotMyself() throws Exception {
        LoginBean her = user();
        LoginBean single = user();
        // Sex is set on the stored record so the page reads it when it loads. Both members here
        // get "2", as each of the 40 singles in the last test does.
        stored(single).put("user_sex", "2");
        join(her, single);
        LoginBean me = user();
        stored(me).put("user_sex", "2");
        join(her, me);
        MatchmakerDetailsActivity page = start(MatchmakerDetailsActivity.class, "user_id", her.getUser_id());
        RecyclerView list = page.findViewById(R.id.rv);
        click(row(list, 2, 0));
        Intent opened = waitForStarted(page);
        assertEquals(SingleDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(single.getUser_id(), opened.getStringExtra("user_id"));
        // Both members count, me included, so the count reads 2.
        assertEquals("2", text(page.getWindow().getDecorView(), R.id.tv_num_singer));
        assertEquals(View.GONE, page.findViewById(R.id.tv_join).getVisibility());
        // Row 1 is my own entry, which the page refuses to open.
        click(row(list, 1));
        waitForToast("不能查看自己的资料");
    }

    @Test
    public void joinSendsAnApplicationHerReviewDecides() throws Exception {
        LoginBean her = user();
        LoginBean me = user();
        MatchmakerDetailsActivity page = start(MatchmakerDetailsActivity.class, "user_id", her.getUser_id());
        // Both conditions are awaited so that the tap finds her details already loaded.
        waitFor(() -> page.findViewById(R.id.tv_join).getVisibility() == View.VISIBLE && page.matchmakerDetailsBean != null);
        click(page, R.id.tv_join);
        waitForToast("申请已发送，请等待媒婆审核");
        assertNotNull(Store.find(server.store.table("apply_invite"), "user_id", me.getUser_id()));
        click(page, R.id.tv_join);
        waitForToast("已发送过申请，请等待审核");
    }

    @Test
    public void quitsMyMatchmakersGroup() throws Exception {
        LoginBean her = user();
        LoginBean me = user();
        join(her, me);
        MatchmakerDetailsActivity page = start(MatchmakerDetailsActivity.class, "user_id", her.getUser_id());
        waitFor(() -> page.findViewById(R.id.layout_quitgroup).getVisibility() == View.VISIBLE);
        click(page, R.id.layout_quitgroup);
        confirm();
        waitFor(page::isFinishing);
        assertNull(Store.find(server.store.table("single_group"), "lower_level", me.getUser_id()));
    }

    @Test
    public void paysHerToChatFromMyBalance() throws Exception {
        LoginBean her = user();
        LoginBean me = user();
        MatchmakerDetailsActivity page = start(MatchmakerDetailsActivity.class, "user_id", her.getUser_id());
        waitFor(() -> page.matchmakerDetailsBean != null);
        click(page, R.id.layout_tochat);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_dashang1_big).getVisibility());
        // Paying to chat takes 10 here. With no pay password set, the attempt ends in a toast.
        // After wallet gives 15, the payment leaves 15 - 10 = 5 for me, her stored balance reads
        // 10, and the page closes once the chat starts.
        click(page, R.id.layout_dashang1);
        confirm();
        waitForToast("您还没有设置支付密码");
        wallet(me, 15);
        click(page, R.id.layout_dashang1);
        confirm();
        Intent chat = waitForStarted(page);
        assertEquals(her.getSecond_user_emchat_name(), chat.getStringExtra("target"));
        assertEquals("5", stored(me).get("sugar_plum"));
        assertEquals("10", stored(her).get("sugar_plum"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void tipsHerTheAmountTyped() throws Exception {
        LoginBean her = user();
        LoginBean me = user();
        wallet(me, 3);
        MatchmakerDetailsActivity page = start(MatchmakerDetailsActivity.class, "user_id", her.getUser_id());
        waitFor(() -> page.matchmakerDetailsBean != null);
        click(page, R.id.layout_dashang);
        // 5 is more than the 3 given, so the tip is refused. Then 2 goes through and leaves 3 - 2
        // = 1.
        type(page, R.id.edit_number, "5");
        click(page, R.id.layout_dashang2);
        confirm();
        waitForToast("话梅糖不足，请先充值");
        type(page, R.id.edit_number, "2");
        click(page, R.id.layout_dashang2);
        confirm();
        // The tip panel hiding marks the payment's answer as handled.
        waitFor(() -> page.findViewById(R.id.layout_dashang2_big).getVisibility() == View.GONE);
        assertEquals("1", stored(me).get("sugar_plum"));
    }

    @Test
    public void anEmptySecondPageKeepsTheFullFirstOne() throws Exception {
        LoginBean her = user();
        for (int i = 0; i < 40; i++) {
            LoginBean single = user();
            stored(single).put("user_sex", "2");
            join(her, single);
        }
        MatchmakerDetailsActivity page = start(MatchmakerDetailsActivity.class, "user_id", her.getUser_id());
        RecyclerView list = page.findViewById(R.id.rv);
        // All 40 must be shown before scrolling. Scrolling to the last row and laying it out asks
        // for the next page, whose answer brings no rows, and the 40 must then still be there.
        waitFor(() -> list.getAdapter().getItemCount() == 40);
        list.scrollToPosition(39);
        row(list, 39);
        waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).isLoading());
        assertEquals(40, list.getAdapter().getItemCount());
    }
}
