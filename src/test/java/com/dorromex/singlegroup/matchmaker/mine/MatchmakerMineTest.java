/*
 * Robolectric tests of the matchmaker's Mine tab and the screens it opens: the dashboard, the
 * application review screen and the likes screen. Each test creates users and sets up server state
 * with post calls to the matchmaker endpoints. It then opens a screen and checks the rows it
 * shows, the intents it starts and the rows left in the in-memory store. The static tab helper is
 * shared with other test classes whose screens hold two list pages. minePage gives the dashboard
 * tests a host whose profile has already loaded.
 */
package com.dorromex.singlegroup.matchmaker.mine;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.matchmaker.MatchmakerAppTest;
import com.dorromex.singlegroup.matchmaker.MatchmakerMainActivity;
import com.dorromex.singlegroup.matchmaker.home.matchmakerdetails.MatchmakerDetailsActivity;
import com.dorromex.singlegroup.matchmaker.message.singledetail.SingleDetailsActivity;
import com.dorromex.singlegroup.ui.main.MainActivity;
import com.dorromex.singlegroup.server.Store;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MatchmakerMineTest extends MatchmakerAppTest {

    /** The list of the i-th page of a two-page screen (its pages' refreshes set to end at once first). */
    public static RecyclerView tab(FragmentActivity screen, int i) {
        // i indexes the fragment manager's fragments in the order it holds them, so tests pass 0
        // for the first page and 1 for the second. Settling runs before the lookup so the rows are
        // there when the caller reads them.
        settled(screen);
        return (RecyclerView) screen.getSupportFragmentManager().getFragments().get(i).getView().findViewById(R.id.rv);
    }

    /**
     * Opens the host with host(3) and blocks until the nickname view is non-empty. Assertions that
     * follow therefore read the loaded profile, not the blank layout.
     */
    private static MatchmakerMainActivity minePage() throws Exception {
        MatchmakerMainActivity app = host(3);
        waitFor(() -> !text(app.getWindow().getDecorView(), R.id.tv_nickname).isEmpty());
        return app;
    }

    @Test
    public void dashboardShowsMyApplicationsAndSwitchesBackToTheMemberApp() throws Exception {
        LoginBean single = user();
        LoginBean me = user();
        // A type 1 invite from the single to me counts as an application. Here it shows as "1" in
        // tv_fanred, and on the review screen it lands on the first page.
        post("Matchmaker/User/inviteSingleGroup", "token", single.getToken(), "type", "1", "user_friend_id", me.getUser_id());
        MatchmakerMainActivity app = minePage();
        View page = app.getWindow().getDecorView();
        assertEquals(me.getSecond_user_nick_name(), text(page, R.id.tv_nickname));
        assertEquals("1", text(page, R.id.tv_fanred));
        // The pending-review row starts SingleExamineActivity directly, so its intent is already
        // recorded when the click returns.
        click(app, R.id.ll_dssh);
        assertEquals(SingleExamineActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Here waitForStarted is used instead of getNextStartedActivity, which allows the start to
        // come after the click returns; the type extra must be 3.
        click(app, R.id.tv_change);
        Intent main = waitForStarted(app);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(3, main.getIntExtra("type", 0));
    }

    @Test
    public void myMatchmakerOpensOnlyOnceIAmInHerGroup() throws Exception {
        LoginBean matchmaker = user();
        LoginBean me = user();
        // Before any join, the matchmaker row only shows a toast and starts nothing.
        MatchmakerMainActivity app = minePage();
        click(app, R.id.ll_wodemeipo);
        assertEquals("您当前没有媒婆", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        join(matchmaker, me);
        // A fresh page is opened after join, so the second click acts on data loaded once the
        // membership exists.
        app = minePage();
        click(app, R.id.ll_wodemeipo);
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(MatchmakerDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The user_id extra carries the matchmaker's id, not mine.
        assertEquals(matchmaker.getUser_id(), details.getStringExtra("user_id"));
    }

    @Test
    public void agreeTakesTheApplicantIntoMyGroupAndRefuseLeavesMeOutOfHers() throws Exception {
        LoginBean applicant = user();
        // Height and weight are written straight into the applicant's stored record so the
        // application row can be checked for them.
        stored(applicant).put("height", "170");
        stored(applicant).put("weight", "55");
        LoginBean inviter = user();
        LoginBean me = user();
        post("Matchmaker/User/inviteSingleGroup", "token", applicant.getToken(), "type", "1", "user_friend_id", me.getUser_id());
        // The inviter's type 2 call is an invitation into the inviter's group. It lands on the
        // second page, while the type 1 application lands on the first.
        post("Matchmaker/User/inviteSingleGroup", "token", inviter.getToken(), "type", "2", "user_friend_id", me.getUser_id());
        SingleExamineActivity screen = start(SingleExamineActivity.class);

        View application = row(tab(screen, 0), 1, 0);
        assertEquals("170", text(application, R.id.tv_height));
        assertEquals("55", text(application, R.id.tv_weight));
        click(application.findViewById(R.id.tv_agree));
        waitForToast("已同意");
        // Agreeing adds a single_group row whose lower_level is the applicant and whose user_id is
        // me.
        assertEquals(me.getUser_id(), Store.find(server.store.table("single_group"), "lower_level", applicant.getUser_id()).get("user_id"));

        View invitation = row(tab(screen, 1), 1, 0);
        assertEquals(inviter.getUser_nick_name(), text(invitation, R.id.tv_nickname));
        click(invitation.findViewById(R.id.tv_refuse));
        waitForToast("已拒绝");
        // Refusing leaves no single_group row with me as lower_level.
        assertNull(Store.find(server.store.table("single_group"), "lower_level", me.getUser_id()));
    }

    @Test
    public void likesListWhomILikeAndWhoLikesMe() throws Exception {
        LoginBean liked = user();
        LoginBean admirer = user();
        LoginBean me = user();
        // addDelLike from me puts liked on the first page; the same call from admirer toward me
        // puts admirer on the second page.
        post("Matchmaker/Task/addDelLike", "token", me.getToken(), "other_user_id", liked.getUser_id());
        post("Matchmaker/Task/addDelLike", "token", admirer.getToken(), "other_user_id", me.getUser_id());
        ILoveActivity screen = start(ILoveActivity.class);
        assertEquals(liked.getUser_nick_name(), text(row(tab(screen, 0), 1, 0), R.id.tv_nickname));
        View row = row(tab(screen, 1), 1, 0);
        assertEquals(admirer.getUser_nick_name(), text(row, R.id.tv_nickname));
        // Tapping a row on the second page opens the single's profile with the admirer's id as
        // user_id.
        click(row);
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(SingleDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(admirer.getUser_id(), profile.getStringExtra("user_id"));
    }
}
