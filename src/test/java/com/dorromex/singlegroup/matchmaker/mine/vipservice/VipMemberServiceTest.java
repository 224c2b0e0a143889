/*
 * Tests the VIP purchase screens for a member user: the goods and prices in
 * VipMemberServiceActivity, and the sugar plum list in VipServiceActivity. The class extends
 * AppTest rather than the matchmaker base and logs in with loggedInUser. It borrows clickPay,
 * unpaidOrder and row from PayTest to pay and read back the unpaid order.
 */
package com.dorromex.singlegroup.matchmaker.mine.vipservice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorromex.singlegroup.AppTest;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.ui.mine.pay.PayListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static com.dorromex.singlegroup.ui.mine.pay.PayTest.clickPay;
import static com.dorromex.singlegroup.ui.mine.pay.PayTest.unpaidOrder;
import static com.dorromex.singlegroup.ui.mine.pay.PayTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class VipMemberServiceTest extends AppTest {

    /** The screen as the Mine tab's VIP row starts it, once it shows the goods. */
    private static VipMemberServiceActivity open() throws Exception {
        // Built with no intent extras; waiting on the first period's label means the goods have
        // loaded before any price is read.
        VipMemberServiceActivity vip = Robolectric.buildActivity(VipMemberServiceActivity.class).setup().get();
        waitFor(() -> "紫钻会员1个月".equals(text(vip, R.id.rb_period_one)));
        return vip;
    }

    private static String text(VipMemberServiceActivity vip, int id) {
        // Reads a view's text straight from the activity rather than from a root view.
        return ((TextView) vip.findViewById(id)).getText().toString();
    }

    @Test
    public void alipayLeavesAnUnpaidOrderOfTheShownGood() throws Exception {
        LoginBean user = loggedInUser(newPhone(), "secret1");
        VipMemberServiceActivity vip = open();
        // The default choice shows 30.0, and paying leaves an unpaid order for goods_id 1.
        assertEquals("30.0", text(vip, R.id.tv_money));
        assertEquals("立即付款", text(vip, R.id.tv_charge));
        clickPay(vip, R.id.tv_charge);
        assertEquals("1", unpaidOrder(user, vip).get("goods_id"));
    }

    @Test
    public void picksOfPeriodThenTypePayTheGoodShown() throws Exception {
        LoginBean user = loggedInUser(newPhone(), "secret1");
        VipMemberServiceActivity vip = open();
        // The price follows both choices: the second period alone shows 80, and adding rb_red
        // shows 135. The order then carries goods_id 6 and order_amount 135.
        click(vip, R.id.rb_period_two);
        assertEquals("80", text(vip, R.id.tv_money));
        click(vip, R.id.rb_red);
        assertEquals("135", text(vip, R.id.tv_money));
        clickPay(vip, R.id.tv_charge);
        Map<String, Object> order = unpaidOrder(user, vip);
        assertEquals("6", order.get("goods_id"));
        assertEquals("135", order.get("order_amount"));
    }

    @Test
    public void sugarPlumPackOpensThePayScreen() throws Exception {
        loggedInUser(newPhone(), "secret1");
        // as the matchmaker's Mine tab starts it
        VipServiceActivity sugar = Robolectric.buildActivity(VipServiceActivity.class).setup().get();
        RecyclerView list = sugar.findViewById(R.id.rv_viplist);
        // The adapter may still be null right after setup, so both its presence and its count of 3
        // are waited for.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Tapping the row at index 1 starts PayListActivity with type 3, id 102 and money "50".
        row(list, 1).performClick();
        Intent pay = shadowOf(sugar).getNextStartedActivity();
        assertEquals(PayListActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(3, pay.getIntExtra("type", 0));
        assertEquals(102, pay.getIntExtra("id", 0));
        assertEquals("50", pay.getStringExtra("money"));
    }
}
