/*
 * Checks that WXPayEntryActivity passes on only answers that come through WeChat's SDK callback. A
 * forged "paid" response is sent with MMessageActV2 from a context that only reports WeChat's
 * package name. The entry activity built from that intent must finish without broadcasting
 * anything. Calling onResp directly with a cancel must broadcast action com.dorromex.wxpay with
 * the error code in "response", and a cancel must leave the points pay screen open.
 */
package com.dorromex.singlegroup.wxapi;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.dorromex.singlegroup.AppTest;
import com.dorromex.singlegroup.ui.mine.pay.PayListActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.dorromex.singlegroup.ui.mine.pay.PayTest.payScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WXPayEntryTest extends AppTest {

    /**
     * Only errCode is set, since that is the only field these checks read.
     */
    private static PayResp answer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    private static List<Intent> sent() {
        // Robolectric records every broadcast the application sends, and these records build up
        // over the test.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void onlyWeChatsAnswerReachesThePayScreen() throws Exception {
        loggedInUser(newPhone(), "secret1");
        PayListActivity pay = payScreen(new Intent(RuntimeEnvironment.getApplication(), PayListActivity.class).putExtra("type", 2));
        // another app sends a "paid" answer in WeChat's name: the SDK finds it is not signed by WeChat
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The message is addressed to the app's own entry activity, with the response packed into
        // its bundle.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        answer(BaseResp.ErrCode.ERR_OK).toBundle(args.bundle);
        // Only getPackageName is overridden, so the sender claims WeChat's package while
        // everything else is this app's.
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // Robolectric records the started activity instead of running it, so the test builds the
        // entry activity from that intent.
        Intent forged = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, forged).setup().get();
        assertTrue(entry.isFinishing());
        assertTrue(sent().isEmpty());

        // WeChat's own answer, as the SDK hands it over: the user cancelled
        entry.onResp(answer(BaseResp.ErrCode.ERR_USER_CANCEL));
        // No broadcast came from the forged answer, so index 0 is the one that onResp sent.
        assertEquals("com.dorromex.wxpay", sent().get(0).getAction());
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, sent().get(0).getIntExtra("response", 0));
        // A waitFor that is met at once runs before the pay screen is checked, so the cancel
        // broadcast can be handled first.
        waitFor(() -> true);
        assertFalse(pay.isFinishing());
    }
}
