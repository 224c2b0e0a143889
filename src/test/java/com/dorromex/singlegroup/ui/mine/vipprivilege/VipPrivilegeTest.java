/*
 * Follows a VIP purchase from the goods list to an unpaid order. The list opens with type 1, as
 * the Mine tab starts it, and must show 16 goods. Row 4 is "红钻会员1个月", and clicking it starts
 * PayListActivity with type 1. That started intent is passed unchanged to PayTest.payScreen, so
 * the pay screen gets exactly the list's extras. The screen must show 50￥. One click with the
 * default method then records goods_id "5" and pay_type "1", and the order stays unpaid while
 * PaidPayTask.paid is false.
 */
package com.dorromex.singlegroup.ui.mine.vipprivilege;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorromex.singlegroup.AppTest;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.ui.mine.pay.PayListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.dorromex.singlegroup.ui.mine.pay.PayTest.clickPay;
import static com.dorromex.singlegroup.ui.mine.pay.PayTest.unpaidOrder;
import static com.dorromex.singlegroup.ui.mine.pay.PayTest.payScreen;
import static com.dorromex.singlegroup.ui.mine.pay.PayTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class VipPrivilegeTest extends AppTest {

    @Test
    public void vipGoodPaidWithAlipayStaysUnpaid() throws Exception {
        LoginBean user = loggedInUser(newPhone(), "secret1");
        // as the Mine tab starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipPrivilegeActivity.class).putExtra("type", 1);
        VipPrivilegeActivity goods = Robolectric.buildActivity(VipPrivilegeActivity.class, intent).setup().get();
        RecyclerView list = goods.findViewById(R.id.rv_viplist);
        // The adapter is null until the goods arrive, so it is checked before its count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 16);
        // The row is read through PayTest.row because row 4 has no view holder until the list is
        // laid out.
        assertEquals("红钻会员1个月", ((TextView) row(list, 4).findViewById(R.id.tv_vip_name)).getText().toString());
        row(list, 4).performClick();
        Intent started = shadowOf(goods).getNextStartedActivity();
        assertEquals(PayListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("type", 0));

        PayListActivity pay = payScreen(started);
        assertEquals("50￥", ((TextView) pay.findViewById(R.id.tv_vipgoods_price)).getText().toString());
        clickPay(pay, R.id.btn_confirm_payment);
        Map<String, Object> order = unpaidOrder(user, pay);
        assertEquals("5", order.get("goods_id"));
        assertEquals("1", order.get("pay_type"));
    }
}
