/*
 * Checks the who-saw-me list. One user fetches another's info, and the visited user's footprint
 * screen, opened on status 2 as a non-VIP, must then list that visitor first and a VIP footer
 * second. Tapping the visitor opens their profile with their id. The footer's buy button opens the
 * VIP service screen.
 */
package com.dorromex.singlegroup.ui.mine.footprint;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorromex.singlegroup.AppTest;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.matchmaker.mine.vipservice.VipMemberServiceActivity;
import com.dorromex.singlegroup.ui.home.freelove.PersonalDataActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FootPrintTest extends AppTest {

    @Test
    public void whoSawMeListsTheVisitorThenTheVipFooter() throws Exception {
        LoginBean visitor = loggedInUser(newPhone(), "secret");
        LoginBean me = loggedInUser(newPhone(), "secret");
        // Fetching me's info with the visitor's token is what puts the visitor into me's
        // footprints.
        post("User/User/getUserInfo", "token", visitor.getToken(), "user_id", me.getUser_id());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FootPrintActivity.class)
                .putExtra("status", 2).putExtra("isVip", false);
        FootPrintActivity footPrint = Robolectric.buildActivity(FootPrintActivity.class, intent).setup().get();
        RecyclerView rv = footPrint.findViewById(R.id.rv_visit);
        // Two items: the one visitor, plus the footer shown to non-VIP users.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Robolectric does not lay the list out on its own, and without measure and layout there
        // are no child views to read. Zero specs measure unspecified, and the layout gives the
        // list a 480 by 800 box.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        assertEquals(visitor.getUser_nick_name(), ((TextView) rv.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());
        rv.getChildAt(0).performClick();
        Intent profile = shadowOf(footPrint).getNextStartedActivity();
        assertEquals(PersonalDataActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(visitor.getUser_id(), profile.getStringExtra("user_id"));
        rv.getChildAt(1).findViewById(R.id.btn_buy_vip).performClick();
        assertEquals(VipMemberServiceActivity.class.getName(), shadowOf(footPrint).getNextStartedActivity().getComponent().getClassName());
    }
}
