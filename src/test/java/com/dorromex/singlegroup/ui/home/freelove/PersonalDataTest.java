/*
 * Robolectric tests of PersonalDataActivity, the profile opened from the home lists: following,
 * setting a remark, greeting through ChatActivity, showing the latest post, and photos and partner
 * conditions. Each test registers the profile's owner first and then a second user who acts as the
 * viewer. It opens the profile through the helper and checks either the views or the rows the test
 * server stored. Screens that the profile starts are built from the Intent it started.
 */
package com.dorromex.singlegroup.ui.home.freelove;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorromex.singlegroup.AppTest;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.home.HomeTest;
import com.dorromex.singlegroup.ui.home.collect.HomeCollectFragment;
import com.dorromex.singlegroup.ui.main.MainActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.util.AccountUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.dorromex.singlegroup.ui.home.HomeTest.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PersonalDataTest extends AppTest {

    /** The profile of a user, opened as the home lists open it. */
    private static PersonalDataActivity profile(String userId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDataActivity.class).putExtra("user_id", userId);
        PersonalDataActivity profile = Robolectric.buildActivity(PersonalDataActivity.class, intent).setup().get();
        // The profile loads asynchronously; bean becomes non-null once the user's data has
        // arrived, so views read after this show that user.
        settle(() -> profile.bean != null);
        return profile;
    }

    private static String name(PersonalDataActivity profile) {
        return ((TextView) profile.findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void followIsKeptAndListedUnderCollect() throws Exception {
        LoginBean other = loggedInUser(newPhone(), "secret1");
        // Registered after other, so this user is the viewer who follows.
        loggedInUser(newPhone(), "secret1");
        PersonalDataActivity profile = profile(other.getUser_id());
        assertEquals(other.getUser_nick_name(), name(profile));
        click(profile, R.id.focus_ly);
        waitForToast("关注成功");
        assertEquals("已关注", ((TextView) profile.findViewById(R.id.focus_tv)).getText().toString());
        // A second follow tap must not follow again; the toast reports that the user is already
        // followed.
        click(profile, R.id.focus_ly);
        waitForToast("您已关注过TA");

        // A fresh MainActivity loads follows again, so the collect tab shows whether the follow
        // was stored and not only displayed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_hometop_collect);
        RecyclerView[] collect = new RecyclerView[1];
        // Waits for the collect fragment to have a view and for its list to hold exactly the one
        // followed user.
        settle(() -> {
            for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeCollectFragment && f.getView() != null) {
                    collect[0] = f.getView().findViewById(R.id.rv);
                }
            }
            return collect[0] != null && collect[0].getAdapter().getItemCount() == 1;
        });
        assertEquals(other.getUser_id(), HomeTest.clickRow(main, collect[0], 0, R.id.layout_item).getStringExtra("user_id"));
    }

    @Test
    public void remarkIsKeptOnNextLoadAndOnlyOnItsOwnProfile() throws Exception {
        LoginBean first = loggedInUser(newPhone(), "secret1");
        LoginBean other = loggedInUser(newPhone(), "secret1");
        loggedInUser(newPhone(), "secret1");
        // a profile opened earlier, still open below (as from a post's comment author)
        PersonalDataActivity below = profile(first.getUser_id());
        PersonalDataActivity profile = profile(other.getUser_id());
        click(profile, R.id.imgright);
        // The top-right button shows a menu dialog whose first item opens the remark input,
        // carrying the current nickname as "original".
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 0, 0);
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(other.getUser_nick_name(), intent.getStringExtra("original"));
        PersonalDetailInputActivity input = Robolectric.buildActivity(PersonalDetailInputActivity.class, intent).setup().get();
        type(input, R.id.et_content, "老同学");
        click(input, R.id.tv_right);
        waitForToast("备注成功");
        // The open profile updates in place after the input saves, and a freshly loaded one shows
        // the remark too.
        assertEquals("老同学", name(profile));
        assertEquals("老同学", name(profile(other.getUser_id())));
        // The remark must not spill onto another user's profile, whether that profile is already
        // open below or loaded anew.
        assertEquals(first.getUser_nick_name(), name(below));
        assertEquals(first.getUser_nick_name(), name(profile(first.getUser_id())));
    }

    @Test
    public void sayHelloSendsFriendApplication() throws Exception {
        LoginBean other = loggedInUser(newPhone(), "secret1");
        LoginBean me = loggedInUser(newPhone(), "secret1");
        PersonalDataActivity profile = profile(other.getUser_id());
        click(profile, R.id.layout_tochat);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        type(chat, R.id.edt_content, "你好呀");
        click(chat, R.id.btn_commit);
        // ChatActivity finishes after sending, and only then is the application row read.
        waitFor(chat::isFinishing);
        // The newest friend_apply row is the one just sent: from me to other, carrying the typed
        // text.
        Map<String, Object> apply = server.store.table("friend_apply").get(server.store.table("friend_apply").size() - 1);
        assertEquals(me.getUser_id(), apply.get("user_id"));
        assertEquals(other.getUser_id(), apply.get("user_friend_id"));
        assertEquals("你好呀", apply.get("friend_apply_msg"));
    }

    @Test
    public void latestPostShownAndMoreListsThem() throws Exception {
        LoginBean other = loggedInUser(newPhone(), "secret1");
        post("Api/Community/post_update", "token", other.getToken(), "type", "1", "community_type", "0", "community_content", "第一条");
        post("Api/Community/post_update", "token", other.getToken(), "type", "1", "community_type", "0", "community_content", "第二条");
        // A third user logs in, so other's profile is viewed by someone else.
        loggedInUser(newPhone(), "secret1");
        PersonalDataActivity profile = profile(other.getUser_id());
        // Of the two posts, the profile shows only the later one.
        assertEquals("第二条", ((TextView) profile.findViewById(R.id.tv_community_content)).getText().toString());
        click(profile, R.id.iv_moredongtai);
        Intent intent = shadowOf(profile).getNextStartedActivity();
        MoreDynamicActivity more = Robolectric.buildActivity(MoreDynamicActivity.class, intent).setup().get();
        RecyclerView rv = more.findViewById(R.id.rv);
        // The more-posts screen lists both posts.
        settle(() -> rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void profilePhotosAndPartnerConditionsShowOnProfileAndAlbum() throws Exception {
        LoginBean other = loggedInUser(newPhone(), "secret1");
        // saved as the matchmaker side's MyInfoActivity saves profile photos, and as 征友条件 saves
        post("Matchmaker/User/editUserInfo", "token", other.getToken(), "ptype", "2", "photo", "photo/1.png,photo/2.png");
        // Marital status is posted as a code and education as text, and both come back as
        // selection tags.
        post("User/User/editUserSelectInfo", "token", other.getToken(), "marital_status", "0", "education", "本科");
        loggedInUser(newPhone(), "secret1");
        PersonalDataActivity profile = profile(other.getUser_id());
        assertEquals(2, profile.layout_photos.getChildCount());
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < profile.tf_selection_standard.getChildCount(); i++) {
            tags.add(((TextView) profile.tf_selection_standard.getChildAt(i)).getText().toString());
        }
        // The tags come back with education first, although marital status was posted first.
        assertEquals(Arrays.asList("本科", "未婚"), tags);
        click(profile, R.id.iv_morephotos);
        // The more-photos button starts a screen that carries both photo paths as a string-list
        // extra.
        assertEquals(2, shadowOf(profile).getNextStartedActivity().getStringArrayListExtra("photo").size());

        // The album is built without extras; once other is saved through saveUserCache, it is
        // expected to list other's two photos.
        AccountUtils.saveUserCache(profile, other);
        MyAlbumActivity album = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        RecyclerView rv = album.findViewById(R.id.rv);
        settle(() -> rv.getAdapter().getItemCount() == 2);
    }
}
