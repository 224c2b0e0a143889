/*
 * Tests the matchmaker's own info screen in its two modes. Type 1 edits the nickname, WeChat id
 * and photos and saves them with tv_right; type 2 handles the group cover. The photo grid's data
 * is read through its adapter. pick adds a picture by tapping the last tile, choosing the dialog's
 * tv_join and answering the gallery request with a file Uri. Results are checked in the stored
 * user record and the user_photo table.
 */
package com.dorromex.singlegroup.matchmaker.mine.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.matchmaker.MatchmakerAppTest;
import com.dorromex.singlegroup.matchmaker.mine.myinfo.input.MineInfoInputActivity;
import com.dorromex.singlegroup.server.Store;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MyInfoTest extends MatchmakerAppTest {

    private static MyInfoActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyInfoActivity.class).putExtra("type", type);
        // Setup and visible both run, so views can be read and clicked as soon as this returns.
        return Robolectric.buildActivity(MyInfoActivity.class, intent).setup().visible().get();
    }

    @SuppressWarnings("unchecked")
    private static List<InfoBean.PhotoBean> tiles(MyInfoActivity screen) {
        // Reads the grid's backing list from its adapter, so counts take in every tile the adapter
        // holds, not only those laid out.
        return ((BaseQuickAdapter<InfoBean.PhotoBean, ?>) ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter()).getData();
    }

    /** Taps the add tile and picks a picture from the album, as the gallery answers. */
    private static void pick(MyInfoActivity screen) throws Exception {
        // The grid must have data before its last tile, at index size minus one, can be tapped.
        waitFor(() -> !tiles(screen).isEmpty());
        click(row((RecyclerView) screen.findViewById(R.id.rv_list), tiles(screen).size() - 1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_join));
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        // The gallery answers with RESULT_OK and the Uri of a temporary file written just before.
        File picture = File.createTempFile("pick", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private static Map<String, Object> photo(LoginBean me) {
        // Returns my row in user_photo, or null when there is none, which the delete check relies
        // on.
        return Store.find(server.store.table("user_photo"), "user_id", me.getUser_id());
    }

    @Test
    public void profileSavesNickWechatAndPhotosAndDeletesOne() throws Exception {
        LoginBean me = user();
        MyInfoActivity screen = open(1);
        // Waits until the nickname view shows the stored second nickname, so the edit starts from
        // loaded data.
        waitFor(() -> me.getSecond_user_nick_name().equals(text(screen.getWindow().getDecorView(), R.id.tv_username)));
        click(screen, R.id.ll_usernick);
        MineInfoInputActivity input = Robolectric.buildActivity(MineInfoInputActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        type(input, R.id.et_content, "小红娘");
        click(input, R.id.tv_right);
        // The input screen's save puts the new nickname on the info screen at once, before
        // tv_right sends it to the server.
        assertEquals("小红娘", text(screen.getWindow().getDecorView(), R.id.tv_username));
        type(screen, R.id.edit_wx, "wx-123");
        pick(screen);
        click(screen, R.id.tv_right);
        // The wait covers three things: a user_photo row exists, the grid holds two tiles after
        // one pick, and the first tile's id no longer contains "000".
        waitFor(() -> photo(me) != null && tiles(screen).size() == 2 && !tiles(screen).get(0).getId().contains("000"));
        assertEquals("小红娘", stored(me).get("second_user_nick_name"));
        assertEquals("wx-123", stored(me).get("wei_code"));
        // Photos saved in type 1 get ptype "1"; the cover test below gets "2".
        assertEquals("1", photo(me).get("ptype"));

        // Deleting takes three steps: tap the first tile, choose tv_join in its dialog, then
        // confirm. Afterwards no user_photo row is left for me.
        click(row((RecyclerView) screen.findViewById(R.id.rv_list), 0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_join));
        confirm();
        waitForToast("删除成功");
        assertNull(photo(me));
    }

    @Test
    public void nicknameIsTakenAsTypedAndAnEmptyOneIsRefused() throws Exception {
        LoginBean me = user();
        MyInfoActivity screen = open(1);
        waitFor(() -> me.getSecond_user_nick_name().equals(text(screen.getWindow().getDecorView(), R.id.tv_username)));
        click(screen, R.id.ll_usernick);
        MineInfoInputActivity input = Robolectric.buildActivity(MineInfoInputActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // An empty nickname keeps the input screen open. A value with + and % then comes back and
        // is stored exactly as typed, unaltered on its way to the server.
        type(input, R.id.et_content, "");
        click(input, R.id.tv_right);
        assertFalse(input.isFinishing());
        type(input, R.id.et_content, "a+b%");
        click(input, R.id.tv_right);
        assertEquals("a+b%", text(screen.getWindow().getDecorView(), R.id.tv_username));
        click(screen, R.id.tv_right);
        waitFor(() -> "a+b%".equals(stored(me).get("second_user_nick_name")));
    }

    @Test
    public void groupCoverUploadsAsSoonAsItIsPicked() throws Exception {
        LoginBean me = user();
        MyInfoActivity screen = open(2);
        pick(screen);
        // In cover mode the pick uploads without a tap on tv_right, and the grid stays at one
        // tile.
        waitFor(() -> photo(me) != null && !tiles(screen).get(0).getId().contains("000"));
        assertEquals("2", photo(me).get("ptype"));
        assertEquals(1, tiles(screen).size());
    }
}
