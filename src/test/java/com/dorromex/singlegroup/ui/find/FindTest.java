/*
 * Robolectric tests of the find tab's entries: the advert loads and opens a web page, nearby
 * people are listed nearest first and open a profile, and the 幸福圈 entry opens a web page screen of
 * type 1. Each test starts from findTab(), which logs in a new user and taps the find tab. It then
 * reads the intent the tab starts and, where needed, builds that screen from it.
 */
package com.dorromex.singlegroup.ui.find;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.find.nearbypeople.NearbyPeopleActivity;
import com.dorromex.singlegroup.ui.home.freelove.PersonalDataActivity;
import com.dorromex.singlegroup.ui.main.MainActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.widget.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FindTest extends FindAppTest {

    @Test
    public void advertShowsAndOpens() throws Exception {
        MainActivity main = findTab();
        // The advert text comes from the server, so the test waits until it has loaded before
        // tapping.
        waitFor(() -> "缘分就在身边".equals(((TextView) main.findViewById(R.id.tv_adv)).getText().toString()));
        click(main, R.id.rv_advert);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The url extra is what the server's advert holds; the click goes to WebViewActivity with
        // it unchanged.
        assertEquals("https://www.example.com/", web.getStringExtra("url"));
    }

    @Test
    public void nearbyPeopleNearestFirstAndOpenProfile() throws Exception {
        LoginBean far = loggedInUser(newPhone(), "secret1");
        // Logging in again with coordinates makes the server store each user's place. far is 0.05
        // degrees north of the viewer and near is 0.001 degrees north.
        post("User/Public/post_login", "user_phone", far.getUser_phone(), "user_password", "secret1", "user_lat", "30.05", "user_lng", "120.0");
        LoginBean near = loggedInUser(newPhone(), "secret1");
        post("User/Public/post_login", "user_phone", near.getUser_phone(), "user_password", "secret1", "user_lat", "30.001", "user_lng", "120.0");
        // The device place is set after the other users log in and before findTab, so the viewer
        // is at 30.0, 120.0.
        locate(30.0, 120.0);
        MainActivity main = findTab();
        click(main, R.id.ll_fujinren);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NearbyPeopleActivity.class.getName(), intent.getComponent().getClassName());
        NearbyPeopleActivity nearby = Robolectric.buildActivity(NearbyPeopleActivity.class, intent).setup().get();
        RecyclerView list = nearby.findViewById(R.id.rv_visit);
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        // 0.001 degrees of latitude is about 0.111 km (about 111 km per degree), which is expected
        // to show as 0.11km.
        assertEquals("0.11km", ((TextView) row(list, 0).findViewById(R.id.tv_distances)).getText().toString());
        assertEquals(near.getUser_nick_name(), ((TextView) row(list, 0).findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals(far.getUser_nick_name(), ((TextView) row(list, 1).findViewById(R.id.tv_nickname)).getText().toString());
        Map<String, Object> me = server.store.userByToken(AccountUtils.getUserToken(nearby));
        // Opening the nearby screen sends the device place to the server, which stores the
        // latitude as the string "30.0".
        assertEquals("30.0", me.get("user_lat"));

        row(list, 0).performClick();
        Intent profile = shadowOf(nearby).getNextStartedActivity();
        assertEquals(PersonalDataActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen gets the tapped person's id in the user_id extra.
        assertEquals(near.getUser_id(), profile.getStringExtra("user_id"));
    }

    @Test
    public void webPagesOpenByType() throws Exception {
        MainActivity main = findTab();
        click(main, R.id.ll_xingfuquan);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The 幸福圈 entry passes type 1, which the page screen turns into its title and web address.
        assertEquals(1, intent.getIntExtra("type", -1));
        FindWebPageActivity page = Robolectric.buildActivity(FindWebPageActivity.class, intent).setup().get();
        assertEquals("幸福圈", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        WebView web = (WebView) ((LinearLayout) page.findViewById(R.id.ll_webpage)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        // Only the prefix is checked, so anything the screen appends after the page path is not
        // compared.
        assertTrue(url, url.startsWith(server.url() + "/index.php/Api/Find/page"));
    }
}
