/*
 * Tests the matchmaker's income and withdrawal flow: the withdrawal accounts list, the income page
 * and its details, the withdrawal form with its account picker, and the ID card editor. A screen
 * opened by another screen is built with Robolectric from the intent that screen started. Results
 * are passed back by hand with receiveResult, so each test walks the same chain of screens the app
 * does. The helpers add an account straight through the server, pay from the picker's first row,
 * and wait for an alert with a given message.
 */
package com.dorromex.singlegroup.matchmaker.mine.income;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.matchmaker.MatchmakerAppTest;
import com.dorromex.singlegroup.matchmaker.mine.income.account.AccountActivity;
import com.dorromex.singlegroup.matchmaker.mine.income.account.accountlist.AccountList2Activity;
import com.dorromex.singlegroup.matchmaker.mine.income.account.accountlist.AccountListActivity;
import com.dorromex.singlegroup.matchmaker.mine.income.account.addaccount.AddAccountActivity;
import com.dorromex.singlegroup.matchmaker.mine.income.account.editnickname.EditNickNameActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.ui.mine.mycertification.RealNameCertificationActivity;
import com.dorromex.singlegroup.ui.mine.mysetting.changepwd.ChangePayPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IncomeTest extends MatchmakerAppTest {

    private static RecyclerView list(Activity screen) {
        return (RecyclerView) screen.findViewById(R.id.rv);
    }

    @Test
    public void addThenDeleteAWithdrawalAccount() throws Exception {
        LoginBean me = user();
        AccountList2Activity accounts = start(AccountList2Activity.class);
        click(accounts, R.id.tv_right);
        // Adding is started for a result, so the new account only reaches the list once the form's
        // result intent is handed back below.
        ShadowActivity.IntentForResult add = shadowOf(accounts).getNextStartedActivityForResult();
        assertEquals(AddAccountActivity.class.getName(), add.intent.getComponent().getClassName());

        AddAccountActivity form = Robolectric.buildActivity(AddAccountActivity.class, add.intent).setup().get();
        // Choosing WeChat makes the stored account type "2"; addAccount below stores type "1" for
        // its own account.
        click(form, R.id.ll_wechat);
        click(form, R.id.tv_get_code);
        waitForToast("验证码已发送");
        // The code typed is the one the server stored for my phone after the tv_get_code tap, read
        // from smsCodes.
        type(form, R.id.edt_code, server.store.smsCodes.get(me.getUser_phone()));
        type(form, R.id.edt_name, "张三");
        type(form, R.id.edt_account, "LTC-1");
        click(form, R.id.tv_next);
        waitFor(form::isFinishing);
        // The newest pay_account row is the last in the table; it is kept so the delete can be
        // checked against this exact map.
        Map<String, Object> account = server.store.table("pay_account").get(server.store.table("pay_account").size() - 1);
        assertEquals("2", account.get("type"));

        // receiveResult hands the form's result intent to the list, which then shows the new
        // account with the "账号: " prefix.
        shadowOf(accounts).receiveResult(add.intent, 100, shadowOf(form).getResultIntent());
        assertEquals("账号: LTC-1", text(row(list(accounts), 1, 0), R.id.tv_account));
        // A long press asks for confirmation, and confirm() accepts it before the delete request
        // goes out.
        row(list(accounts), 0).performLongClick();
        confirm();
        waitForToast("删除成功");
        assertFalse(server.store.table("pay_account").contains(account));
    }

    private static void addAccount(LoginBean me) throws Exception {
        // The first post makes the server store an SMS code for my phone; the second sends that
        // code as phone_code to add an Alipay-type account without the UI.
        post("User/Public/post_sent_message_forgot_password", "user_phone", me.getUser_phone(), "type", "2");
        post("Api/Payment/add_account", "token", me.getToken(), "phone_code", server.store.smsCodes.get(me.getUser_phone()),
                "user_real_name", "张三", "alipay_number", "BTC-1", "type", "1");
    }

    /** Taps the first account and gives the pay password. */
    private static void pay(AccountListActivity accounts) throws Exception {
        // The click must come first: it opens the dialog that getLatestDialog then reads.
        click(row(list(accounts), 1, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pay_password)).setText("123456");
        click(dialog.findViewById(R.id.btn_pay_sure));
    }

    private static void waitForDialog(String message) throws Exception {
        // The instanceof test makes sure the message view is only read from an AlertDialog;
        // polling continues until its text equals the given message exactly.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && message.equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
    }

    @Test
    public void incomeShowsTheTipsIReceived() throws Exception {
        LoginBean fan = user();
        wallet(fan, 100);
        LoginBean me = user();
        // A tip of 30 from a fan with 100 in the wallet shows as "+30" in both lists. It also
        // shows as 30 for the total income and for the amount that can be cashed out.
        post("Matchmaker/Task/reward_matchmaker", "token", fan.getToken(), "user_id", me.getUser_id(), "money", "30", "user_pay_pwd", "123456");
        AccountIncomeActivity income = start(AccountIncomeActivity.class);
        assertEquals("+30", text(row(list(income), 1, 0), R.id.tv_change_num));
        View page = income.getWindow().getDecorView();
        assertEquals("30", text(page, R.id.tv_total_income));
        assertEquals("30", text(page, R.id.tv_cash_out));
        assertEquals("未绑定支付宝账户", text(page, R.id.tv_ali_status));
        click(income, R.id.layout_incomedetails);
        // The details screen is built from the intent the income page started and is settled like
        // the other list screens before its row is read.
        IncomeDetailsActivity details = settled(Robolectric.buildActivity(IncomeDetailsActivity.class,
                shadowOf(income).getNextStartedActivity()).setup().visible().get());
        assertEquals("+30", text(row(list(details), 1, 0), R.id.tv_change_num));
    }

    @Test
    public void withdrawalLowersTheBalanceAndIsRefusedPastIt() throws Exception {
        LoginBean me = user();
        // Worked case: the wallet starts at 50, and withdrawing 20 leaves sugar_plum at "30".
        wallet(me, 50);
        // The real-name state is set in the stored user so the real-name check, which stops the
        // next test, lets this withdrawal through.
        stored(me).put("real_name_state", "1");
        addAccount(me);
        AccountIncomeActivity income = start(AccountIncomeActivity.class);
        click(income, R.id.layout_tixian);
        AccountActivity form = Robolectric.buildActivity(AccountActivity.class, shadowOf(income).getNextStartedActivity()).setup().get();
        type(form, R.id.edt_money, "20");
        click(form, R.id.tv_next);
        ShadowActivity.IntentForResult choose = shadowOf(form).getNextStartedActivityForResult();
        AccountListActivity accounts = settled(Robolectric.buildActivity(AccountListActivity.class, choose.intent).setup().visible().get());
        pay(accounts);
        // The picker finishes once the payout has gone through, and the balance is then read from
        // the stored user record.
        waitFor(accounts::isFinishing);
        assertEquals("30", stored(me).get("sugar_plum"));
        // Handing the picker's result code and intent back to the form makes the form finish too.
        shadowOf(form).receiveResult(choose.intent, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        assertTrue(form.isFinishing());

        // Asking for 31, one more than the 30 left, is refused with the insufficient-balance
        // toast, and the balance stays at "30".
        AccountListActivity again = start(AccountListActivity.class, "apply_money", "31");
        pay(again);
        waitForToast("可提现余额不足");
        assertEquals("30", stored(me).get("sugar_plum"));
    }

    @Test
    public void withdrawalFirstAsksForAPayPasswordThenForTheRealName() throws Exception {
        // For a fresh user the first tap is stopped by the pay-password check, and confirming it
        // opens ChangePayPwdActivity.
        LoginBean me = user();
        addAccount(me);
        AccountListActivity accounts = start(AccountListActivity.class, "apply_money", "10");
        pay(accounts);
        waitForDialog("您还没有设置支付密码?");
        confirm();
        assertEquals(ChangePayPwdActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // After wallet(me, 50), the same tap gets past the pay-password check and stops at the
        // real-name one. The balance stays 50, so neither refusal moved money.
        wallet(me, 50);
        pay(accounts);
        waitForDialog("提现需要先实名认证");
        confirm();
        assertEquals(RealNameCertificationActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("50", stored(me).get("sugar_plum"));
    }

    @Test
    public void idCardIsCheckedBeforeTheWithdrawalFormShowsIt() throws Exception {
        user();
        // The form is built with no intent; user() only makes a logged-in user.
        AccountActivity form = Robolectric.buildActivity(AccountActivity.class).setup().get();
        click(form, R.id.tv_id_card);
        ShadowActivity.IntentForResult edit = shadowOf(form).getNextStartedActivityForResult();
        // Editing the ID card reuses EditNickNameActivity, started for a result.
        EditNickNameActivity card = Robolectric.buildActivity(EditNickNameActivity.class, edit.intent).setup().get();
        // "12345" is refused with the toast. The 18-character value ending in X is accepted and
        // shows on the form once its result is handed back.
        type(card, R.id.edt_name, "12345");
        click(card, R.id.tv_right);
        assertEquals("身份证号有误", ShadowToast.getTextOfLatestToast());
        type(card, R.id.edt_name, "11010519491231002X");
        click(card, R.id.tv_right);
        shadowOf(form).receiveResult(edit.intent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        assertEquals("11010519491231002X", text(form.getWindow().getDecorView(), R.id.tv_id_card));
    }
}
