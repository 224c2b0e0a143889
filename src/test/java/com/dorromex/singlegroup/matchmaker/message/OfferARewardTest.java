package com.dorromex.singlegroup.matchmaker.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.matchmaker.MatchmakerAppTest;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.ui.mine.mysetting.changepwd.ChangePayPwdActivity;
import com.dorromex.singlegroup.util.AccountUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.dorromex.singlegroup.matchmaker.reward.MatchmakerRewardTest.postReward;
import static org.junit.Assert.assertEquals;

public class OfferARewardTest extends MatchmakerAppTest {

    /** Two singles of a matchmaker recommended for my reward; the device is logged in as me. */
    private static LoginBean[] recommended() throws Exception {
        LoginBean me = user();
        String task = postReward(me);
        LoginBean matchmaker = user();
        LoginBean[] singles = {user(), user()};
        for (LoginBean single : singles) {
            join(matchmaker, single);
            post("Matchmaker/Task/recommend", "token", matchmaker.getToken(), "id", task, "recommend_user_id", single.getUser_id());
        }
        logIn(me);
        return singles;
    }

    @Test
    public void listsTheRecommendedAndDeletesOneThenAll() throws Exception {
        LoginBean[] singles = recommended();
        OfferARewardActivity page = start(OfferARewardActivity.class);
        RecyclerView list = page.findViewById(R.id.rv);
        assertEquals(singles[1].getUser_nick_name(), text(row(list, 2, 0), R.id.tv_nickname));
        click(row(list, 0).findViewById(R.id.ll_sayhi));
        assertEquals(singles[1].getUser_id(), waitForStarted(page).getStringExtra("user_id"));
        // A long press offers to delete one row. tv_right clears the whole list, after which
        // tv_right itself hides.
        row(list, 0).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitForToast("删除成功");
        waitFor(() -> page.been.size() == 1);
        click(page, R.id.tv_right);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitForToast("已清空");
        waitFor(() -> page.been.isEmpty() && page.findViewById(R.id.tv_right).getVisibility() == View.GONE);
    }

    @Test
    public void paysForTheRowChosenBehindThePayPassword() throws Exception {
        LoginBean[] singles = recommended();
        OfferARewardActivity page = start(OfferARewardActivity.class);
        RecyclerView list = page.findViewById(R.id.rv);
        click(row(list, 2, 1).findViewById(R.id.ll_sayhi));
        // The greeting's own started screen is taken first, so the intent checked after paying
        // belongs to the payment.
        waitForStarted(page);
        // With no pay password set yet, the payment asks for confirmation and leads to
        // ChangePayPwdActivity. wallet then sets 123456 and 10 sugar plums for the logged-in user.
        // After that, 000000 is refused and 123456 opens the chat with singles[0], the single
        // greeted.
        pay(page, "123456");
        confirm();
        assertEquals(ChangePayPwdActivity.class.getName(), waitForStarted(page).getComponent().getClassName());
        wallet(AccountUtils.getUser(page), 10);
        pay(page, "000000");
        waitForToast("支付密码错误");
        pay(page, "123456");
        assertEquals(singles[0].getSecond_user_emchat_name(), waitForStarted(page).getStringExtra("target"));
    }

    @Test
    public void paysForTheGreetedRowAfterTheListReloads() throws Exception {
        LoginBean[] singles = recommended();
        OfferARewardActivity page = start(OfferARewardActivity.class);
        RecyclerView list = page.findViewById(R.id.rv);
        click(row(list, 2, 1).findViewById(R.id.ll_sayhi));
        waitForStarted(page);
        // Deleting row 0 removes singles[1], so the list reloads with singles[0] at row 0. The
        // payment must still reach the single greeted at row 1 before the reload.
        row(list, 0).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor(() -> page.been.size() == 1);
        wallet(AccountUtils.getUser(page), 10);
        pay(page, "123456");
        assertEquals(singles[0].getSecond_user_emchat_name(), waitForStarted(page).getStringExtra("target"));
    }

    private static void pay(OfferARewardActivity page, String password) {
        click(page, R.id.layout_dashang1);
        View entry = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) entry.findViewById(R.id.et_pay_password)).setText(password);
        click(entry.findViewById(R.id.btn_pay_sure));
    }
}
