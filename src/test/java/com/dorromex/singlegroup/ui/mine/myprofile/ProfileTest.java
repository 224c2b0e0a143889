/*
 * Tests the profile screen's two pages, basic profile (0) and partner conditions (1). Each test
 * picks options from dialogs or the region picker and saves with btnEdit. It then checks the
 * server store or the cached user, and reopens the screen to see the saved values. open() waits
 * until the partner-conditions data has loaded, so no tap lands on a page still being filled. The
 * avatar test feeds a temp image back as the picker's result and checks that the uploaded key is
 * in the oss_object table.
 */
package com.dorromex.singlegroup.ui.mine.myprofile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.dorromex.singlegroup.AppTest;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.server.Store;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.ui.mine.myprofile.city.ProvinceActivity;
import com.dorromex.singlegroup.util.AccountUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    /** Opens the profile as the Mine tab's 我的资料 and 征友条件 rows do. */
    private MyProfileActivity open(int page) throws Exception {
        // Passes an empty avatarPath, and CurrentItem selects the page to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyProfileActivity.class)
                .putExtra("avatarPath", "").putExtra("CurrentItem", page);
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class, intent).setup().get();
        // Reads the fragment's loaded bean directly; it stays null until the server answers.
        waitFor(() -> profile.partnerConditionsFragment.getPartnerConditionsBean() != null);
        return profile;
    }

    /** Taps the option of the picker dialog shown last. */
    private static void pick(String option) {
        // Only AlertDialog pickers work here, since the cast fails on any other dialog type.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        pick(list, option);
    }

    private static void pick(ListView list, String name) {
        // Matches by each item's toString and takes the first equal one.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i).toString())) {
                // Passes the index as both position and id, with no view.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // If the option is not listed, the test fails with the option's name rather than going on
        // silently.
        throw new AssertionError(name + " not listed");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void basicProfileIsSavedAndShownAgain() throws Exception {
        String phone = newPhone();
        LoginBean user = loggedInUser(phone, "secret");
        // Sets the cached sex to 0 before opening, so the picker starts from a known value and the
        // saved 2 is a real change.
        user.setUser_sex("0");
        AccountUtils.saveUserCache(RuntimeEnvironment.getApplication(), user);
        MyProfileActivity profile = open(0);
        click(profile, R.id.ll_xingbie);
        // Choosing 女士 is saved as sex 2.
        pick("女士");
        click(profile, R.id.ll_dizhi);
        Intent region = shadowOf(profile).getNextStartedActivity();
        assertEquals(ProvinceActivity.class.getName(), region.getComponent().getClassName());
        // Answers the region request with province, city and county extras. The key provice is
        // spelled the way the screen reads it.
        shadowOf(profile).receiveResult(region, Activity.RESULT_OK, new Intent()
                .putExtra("provice", "山东省").putExtra("city", "临沂市").putExtra("county", "兰山区"));
        click(profile, R.id.btnEdit);
        Map<String, Object> stored = stored(phone);
        // Saving is asynchronous; the cached user's sex changing shows the server call has
        // returned.
        waitFor(() -> "2".equals(AccountUtils.getUser(profile).getUser_sex()));
        assertEquals("2", stored.get("user_sex"));
        // The address is stored as province, city and county joined with no separator.
        assertEquals("山东省临沂市兰山区", stored.get("user_address"));

        MyProfileActivity again = open(0);
        assertEquals("女士", text(again, R.id.tv_xingbie));
        assertEquals("山东省临沂市兰山区", text(again, R.id.tv_dizhi));
    }

    @Test
    public void partnerConditionsAreSavedAndShownAgain() throws Exception {
        String id = loggedInUser(newPhone(), "secret").getUser_id();
        MyProfileActivity profile = open(1);
        // A new user's education condition shows blank.
        assertEquals("", text(profile, R.id.tv_jiaoyuchengdu));
        click(profile, R.id.ll_hunyin);
        pick("离异");
        click(profile, R.id.btnEdit);
        Map<String, Object> stored = Store.find(server.store.table("partner_conditions"), "user_id", id);
        // Polls the row found before saving, so it relies on that row being updated in place. 离异
        // is stored as 1.
        waitFor(() -> "1".equals(stored.get("marital_status")));
        MyProfileActivity again = open(1);
        assertEquals("离异", text(again, R.id.tv_hunyin));
    }

    @Test
    public void avatarIsUploadedThenSaved() throws Exception {
        loggedInUser(newPhone(), "secret");
        MyProfileActivity profile = open(0);
        click(profile, R.id.ll_touxiang);
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // Waits until the upload finishes and the cached logo holds the object key, which starts
        // with avatar/.
        waitFor(() -> AccountUtils.getUser(profile).getUser_logo().startsWith("avatar/"));
        String key = AccountUtils.getUser(profile).getUser_logo();
        // The same key must exist as an uploaded object on the server.
        assertTrue(Store.find(server.store.table("oss_object"), "key", key) != null);
    }

    @Test
    public void regionPickerGoesProvinceCityCounty() {
        ProvinceActivity province = Robolectric.buildActivity(ProvinceActivity.class).setup().get();
        ListView list = province.findViewById(R.id.lv_region);
        // Each pick refills the list with the next level, so the same ListView serves all three
        // steps.
        pick(list, "山东省");
        pick(list, "临沂市");
        pick(list, "兰山区");
        Intent result = shadowOf(province).getResultIntent();
        assertEquals("山东省临沂市兰山区", result.getStringExtra("provice") + result.getStringExtra("city") + result.getStringExtra("county"));

        province = Robolectric.buildActivity(ProvinceActivity.class).setup().get();
        // Choosing 不限地区 at the first level ends the picker at once, and only the province extra is
        // checked.
        pick((ListView) province.findViewById(R.id.lv_region), "不限地区");
        assertEquals("不限地区", shadowOf(province).getResultIntent().getStringExtra("provice"));
    }
}
