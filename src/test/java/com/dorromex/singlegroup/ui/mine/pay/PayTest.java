/*
 * Drives the pay screen in Robolectric and checks what each pay click leaves in the backend's
 * orders table and on screen. The public static helpers are reused by VipPrivilegeTest and
 * WXPayEntryTest. payScreen opens the screen and waits for its three methods. clickPay clears the
 * click guard before each press. orders and unpaidOrder read the store and check that the user
 * stayed a non-VIP with one unpaid order. PaidPayTask.paid is a static flag shared by every test,
 * so only paidVipGoesToTheMineTab sets it, and it resets the flag in a finally block.
 */
package com.dorromex.singlegroup.ui.mine.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorromex.singlegroup.AppTest;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.main.MainActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.util.FastClickUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends AppTest {

    /** A row of a list, laid out as the screen shows it. */
    public static View row(RecyclerView list, int position) {
        // The list is measured and laid out at an exact 1080 by 20000 px so that rows far down
        // have view holders. findViewHolderForAdapterPosition gives null for a position that is
        // not laid out, and the next line would then throw a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks a pay button. The app's double-click guard keeps its last click in a static field,
     * which outlives a test while the test clock starts again: it is forgotten first.
     */
    public static void clickPay(Activity activity, int id) throws Exception {
        // lastClick is a private static field, so it is reached by reflection and written with a
        // null target.
        Field last = FastClickUtil.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        // Half of Long.MIN_VALUE keeps a clock reading minus this value within long range. For
        // example, 1000 − (−2^62) stays positive, while subtracting Long.MIN_VALUE itself would
        // overflow to a negative number.
        last.setLong(null, Long.MIN_VALUE / 2);
        click(activity, id);
    }

    public static List<Map<String, Object>> orders(LoginBean user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        // The store's monitor is held while the orders table is iterated, so other code that locks
        // the same store cannot change it in between. The list that comes back holds the same map
        // objects, not copies.
        synchronized (server.store) {
            for (Map<String, Object> order : server.store.table("orders")) {
                // The user's string id is the receiver of equals, so an order whose user_id is
                // stored as a number would not match.
                if (user.getUser_id().equals(order.get("user_id"))) {
                    mine.add(order);
                }
            }
        }
        return mine;
    }

    /**
     * The one order a pay click recorded, once the payment SDK has answered: unpaid, the screen
     * stays where it is and the user is no VIP.
     */
    public static Map<String, Object> unpaidOrder(LoginBean user, Activity screen) throws Exception {
        // The order is recorded before the payment answer. A 300 ms wall-clock sleep, then a
        // waitFor that is met at once, give that answer time to be handled before the screen and
        // the user are checked.
        waitFor(() -> orders(user).size() == 1);
        Thread.sleep(300);
        waitFor(() -> true);
        assertNull(shadowOf(screen).getNextStartedActivity());
        // This covers vip_end_time_1 through vip_end_time_4 inclusive.
        for (int i = 1; i <= 4; i++) {
            assertNull(server.store.userById(user.getUser_id()).get("vip_end_time_" + i));
        }
        Map<String, Object> order = orders(user).get(0);
        assertEquals("0", order.get("pay_state"));
        return order;
    }

    /** The pay screen as its caller starts it, once it shows the payment methods. */
    public static PayListActivity payScreen(Intent intent) throws Exception {
        PayListActivity pay = Robolectric.buildActivity(PayListActivity.class, intent).setup().get();
        RecyclerView methods = pay.findViewById(R.id.rv_pay);
        // There are three methods: position 0 is the default, and PayTest and VipPrivilegeTest
        // click positions 1 and 2.
        waitFor(() -> methods.getAdapter().getItemCount() == 3);
        return pay;
    }

    /**
     * Money "80" is what weChatNeedsItsAppAndUnionPayItsPlugIn expects back as order_amount.
     */
    private static Intent vipGood() {
        return new Intent(RuntimeEnvironment.getApplication(), PayListActivity.class).putExtra("type", 1).putExtra("id", 2)
                .putExtra("jump", 0).putExtra("vip_type_id", 1).putExtra("name", "紫钻会员3个月").putExtra("money", "80");
    }

    @Test
    public void pointsOfAnyAmountLeaveAnUnpaidOrder() throws Exception {
        LoginBean user = loggedInUser(newPhone(), "secret1");
        // as the points screen starts it
        PayListActivity pay = payScreen(new Intent(RuntimeEnvironment.getApplication(), PayListActivity.class).putExtra("type", 2));
        assertEquals(View.GONE, pay.findViewById(R.id.ll_goodsname).getVisibility());
        clickPay(pay, R.id.btn_confirm_payment);
        // This is checked without waiting, so the empty-amount check runs during the click itself.
        assertEquals("请输入购买金额", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.et_amount_of_money, "25.5");
        clickPay(pay, R.id.btn_confirm_payment);
        Map<String, Object> order = unpaidOrder(user, pay);
        assertEquals("2", order.get("type"));
        // "25.5" typed is stored with two decimals as "25.50".
        assertEquals("25.50", order.get("order_amount"));
    }

    @Test
    public void unionPayOfNothingShowsWhy() throws Exception {
        LoginBean user = loggedInUser(newPhone(), "secret1");
        PayListActivity pay = payScreen(new Intent(RuntimeEnvironment.getApplication(), PayListActivity.class).putExtra("type", 2));
        // Row 2 is picked before the amount "0" is typed. The toast is awaited rather than read at
        // once, and no order may be created.
        row(pay.findViewById(R.id.rv_pay), 2).performClick();
        type(pay, R.id.et_amount_of_money, "0");
        clickPay(pay, R.id.btn_confirm_payment);
        waitForToast("请输入正确的金额");
        assertTrue(orders(user).isEmpty());
    }

    @Test
    public void weChatNeedsItsAppAndUnionPayItsPlugIn() throws Exception {
        LoginBean user = loggedInUser(newPhone(), "secret1");
        PayListActivity pay = payScreen(vipGood());
        RecyclerView methods = pay.findViewById(R.id.rv_pay);
        row(methods, 1).performClick();
        clickPay(pay, R.id.btn_confirm_payment);
        // The WeChat check answers at once. The UnionPay plug-in dialog appears later, and by then
        // an order with pay_type "3" has been recorded.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        row(methods, 2).performClick();
        clickPay(pay, R.id.btn_confirm_payment);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("完成购买需要安装银联支付控件，是否安装？", shadowOf(dialog).getMessage().toString());
        Map<String, Object> order = unpaidOrder(user, pay);
        assertEquals("3", order.get("pay_type"));
        assertEquals("80", order.get("order_amount"));
    }

    @Test
    public void paidVipGoesToTheMineTab() throws Exception {
        loggedInUser(newPhone(), "secret1");
        PayListActivity pay = payScreen(vipGood());
        PaidPayTask.paid = true;
        try {
            clickPay(pay, R.id.btn_confirm_payment);
            Intent main = waitForStarted(pay);
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals(3, main.getIntExtra("type", 0));
            // A paid VIP must bring MainActivity forward with type 3 and REORDER_TO_FRONT, show
            // the success toast, and finish the pay screen.
            assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
            assertEquals("会员服务购买支付成功", ShadowToast.getTextOfLatestToast());
            assertTrue(pay.isFinishing());
        } finally {
            PaidPayTask.paid = false;
        }
    }
}
