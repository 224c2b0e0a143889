/*
 * Tests of posting in the circle: a picture with a chosen place, a picked video, empty text
 * refused, and the map screen giving the device's address. Screens started for a result are built
 * from their intents and driven, and their result is fed back with answer or receiveResult. The
 * chain runs from the post screen to the photo dialog, then to the system picker or the video
 * grid, and back. After sending, tests read the community table and the uploaded bytes in
 * oss_object. PlaceGeocoder stands in for the platform Geocoder in the last test, so any place
 * resolves to one address.
 */
package com.dorromex.singlegroup.ui.find;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.server.Store;
import com.dorromex.singlegroup.ui.find.postmessage.ImageGrid2Activity;
import com.dorromex.singlegroup.ui.find.postmessage.PostMessageActivity;
import com.dorromex.singlegroup.ui.multiimage.lookbigimg.LookBigImgActivity;
import com.dorromex.singlegroup.util.Constants;
import com.dorromex.singlegroup.util.map.MapActivity;
import com.dorromex.singlegroup.widget.PhotoDialogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class PostMessageTest extends FindAppTest {

    /** The platform geocoder, answering one address wherever the device is. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The same single address is returned whatever the coordinates or maxResults.
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, "浙江省杭州市西湖区");
            return Collections.singletonList(address);
        }
    }

    /** Hands the result of the finished screen to the one that started it. */
    private static void answer(Activity caller, IntentForResult request, Activity finished) {
        // The original request intent lets the caller's onActivityResult see the request code it
        // used, together with the finished screen's result code and data.
        shadowOf(caller).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static PostMessageActivity postScreen(PredestinationCircleActivity circle) throws Exception {
        // Entry 0 of the top menu opens the post screen for a result, with request code 1001.
        menu(circle, 0);
        IntentForResult start = startedFor(circle, PostMessageActivity.class.getName());
        assertEquals(1001, start.requestCode);
        return Robolectric.buildActivity(PostMessageActivity.class, start.intent).setup().get();
    }

    @Test
    public void pictureWithPlaceIsPostedAndShownInFeed() throws Exception {
        loggedInUser(newPhone(), "secret1");
        PredestinationCircleActivity circle = circle();
        PostMessageActivity screen = postScreen(circle);
        type(screen, R.id.edt_content, "新的动态");
        GridView grid = screen.findViewById(R.id.custom_gridview);
        grid.performItemClick(null, 0, 0);
        IntentForResult pick = startedFor(screen, PhotoDialogActivity.class.getName());
        // The photo dialog is told it may pick up to 9 pictures.
        assertEquals(9, pick.intent.getIntExtra(Constants.INTENT_COUNT, 0));
        PhotoDialogActivity dialog = Robolectric.buildActivity(PhotoDialogActivity.class, pick.intent).setup().get();
        click(dialog, R.id.tv_choose_photo);
        // A real 30 by 20 PNG is written so the upload has known bytes to compare later.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The system content request inside the dialog is answered with the file's uri, as a
        // gallery pick would be.
        shadowOf(dialog).receiveResult(startedFor(dialog, Intent.ACTION_GET_CONTENT).intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        answer(screen, pick, dialog);
        // With one picture chosen the grid holds 2 cells.
        assertEquals(2, grid.getAdapter().getCount());

        // Cell 0 now holds the picture, so tapping it opens the viewer, titled with index and
        // total.
        grid.performItemClick(null, 0, 0);
        Intent big = shadowOf(screen).getNextStartedActivity();
        LookBigImgActivity viewer = Robolectric.buildActivity(LookBigImgActivity.class, big).setup().get();
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.tvTitle)).getText().toString());

        click(screen, R.id.ll_address);
        IntentForResult place = startedFor(screen, MapActivity.class.getName());
        // The map screen's result only needs the address extra.
        shadowOf(screen).receiveResult(place.intent, Activity.RESULT_OK, new Intent().putExtra("address", "浙江省杭州市西湖区"));

        click(screen, R.id.tv_send);
        waitFor(screen::isFinishing);
        Map<String, Object> post = server.store.table("community").get(0);
        assertEquals("浙江省杭州市西湖区", post.get("community_address"));
        String key = ((List<?>) post.get("photo")).get(0).toString();
        // The upload may end after the screen finishes, so the test waits until oss_object has the
        // key stored in the post's photo list.
        waitFor(() -> Store.find(server.store.table("oss_object"), "key", key) != null);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), (byte[]) Store.find(server.store.table("oss_object"), "key", key).get("bytes"));

        later(circle);
        // The circle never got the post screen's result. An intent naming the same screen stands
        // for the original request, so the circle reloads and shows the new post.
        shadowOf(circle).receiveResult(new Intent(circle, PostMessageActivity.class), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        RecyclerView list = circle.findViewById(R.id.rv);
        waitFor(() -> row(list, 0) != null && text(row(list, 0), R.id.view_content).equals("新的动态"));
    }

    @Test
    public void pickedVideoIsUploadedAndPosted() throws Exception {
        // A three-byte file in the public movies folder gives the video grid one item to list.
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        File video = new File(movies, "trip.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        loggedInUser(newPhone(), "secret1");
        PostMessageActivity screen = postScreen(circle());
        type(screen, R.id.edt_content, "看我的视频");
        ((GridView) screen.findViewById(R.id.custom_gridview)).performItemClick(null, 0, 0);
        IntentForResult pick = startedFor(screen, PhotoDialogActivity.class.getName());
        PhotoDialogActivity dialog = Robolectric.buildActivity(PhotoDialogActivity.class, pick.intent).setup().get();
        click(dialog, R.id.tv_video);
        IntentForResult videos = startedFor(dialog, ImageGrid2Activity.class.getName());
        ImageGrid2Activity picker = Robolectric.buildActivity(ImageGrid2Activity.class, videos.intent).setup().get();
        // The picker's grid is the first child of its container.
        GridView grid = (GridView) ((FrameLayout) picker.findViewById(R.id.fl_cotainer)).getChildAt(0);
        grid.performItemClick(null, 0, 0);
        assertEquals(video.getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra("path"));
        // Results go back innermost first: picker to dialog, then dialog to post screen.
        answer(dialog, videos, picker);
        answer(screen, pick, dialog);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_video).getVisibility());

        click(screen, R.id.tv_send);
        waitFor(screen::isFinishing);
        Map<String, Object> post = server.store.table("community").get(0);
        // The video is stored under "video/" plus its file name, and the uploaded bytes must equal
        // the three written above.
        assertEquals("video/trip.mp4", post.get("community_video_url"));
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) Store.find(server.store.table("oss_object"), "key", "video/trip.mp4").get("bytes"));
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        loggedInUser(newPhone(), "secret1");
        // Built with no intent, so send is tapped while the text is still empty.
        PostMessageActivity screen = Robolectric.buildActivity(PostMessageActivity.class).setup().get();
        click(screen, R.id.tv_send);
        waitForToast("请输入内容");
        assertFalse(screen.isFinishing());
    }

    @Test
    @Config(shadows = PlaceGeocoder.class)
    public void placeIsTheAddressOfTheDevice() throws Exception {
        // The place only has to exist; PlaceGeocoder answers the same address for these
        // coordinates.
        locate(30.25, 120.15);
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        waitFor(() -> ((TextView) map.findViewById(R.id.tv_address)).getText().toString().equals("浙江省杭州市西湖区"));
        click(map, R.id.tv_address);
        // Tapping the address returns it in the address extra, the same extra the picture test
        // feeds to the post screen.
        assertEquals("浙江省杭州市西湖区", shadowOf(map).getResultIntent().getStringExtra("address"));
    }
}
