/*
 * Exercises the certification screens. Submitting a house-document photo, a video or a real name
 * moves the user's stored state to 2. The overview screen shows rows under review as 正在审核 and
 * makes them unclickable. Photo and video picks are simulated by creating a small temp file and
 * feeding it back through receiveResult for the intent the tap started. The overview test posts
 * submissions straight to the server, then pauses and resumes the activity so it reloads.
 */
package com.dorromex.singlegroup.ui.mine.mycertification;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.dorromex.singlegroup.AppTest;
import com.dorromex.singlegroup.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class CertificationTest extends AppTest {

    @Test
    public void housePhotoIsSentForReview() throws Exception {
        String phone = newPhone();
        loggedInUser(phone, "secret");
        // Type 1 opens the screen for the house document, which matches the house_card_state
        // checked below.
        CertificationActivity house = Robolectric.buildActivity(CertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CertificationActivity.class).putExtra("type", 1)).setup().get();
        click(house, R.id.btn_commit);
        // Committing without a photo is refused locally, so the toast is there at once.
        assertEquals("请上传证件照片", ShadowToast.getTextOfLatestToast());
        click(house, R.id.iv_card);
        // The file only has to exist with some bytes; its content is never checked.
        File photo = File.createTempFile("card", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Answers the picker started by the tap on iv_card, as if the user chose this file.
        shadowOf(house).receiveResult(shadowOf(house).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        click(house, R.id.btn_commit);
        waitFor(house::isFinishing);
        assertEquals("2", stored(phone).get("house_card_state"));
    }

    @Test
    public void rowsUnderReviewAreNotClickable() throws Exception {
        String token = loggedInUser(newPhone(), "secret").getToken();
        // The controller is kept so the activity can be paused and resumed after the server-side
        // changes.
        ActivityController<MyCertificationActivity> controller = Robolectric.buildActivity(MyCertificationActivity.class).setup();
        MyCertificationActivity mine = controller.get();
        TextView house = mine.findViewById(R.id.renzheng_fangchan);
        waitFor(() -> "未认证".equals(house.getText().toString()));
        house.performClick();
        // An unverified house row is clickable and opens the certification screen with type 1.
        assertEquals(1, shadowOf(mine).getNextStartedActivity().getIntExtra("type", 0));
        // Submits the real-name and house certifications directly through the API, so only the
        // overview's reload is under test.
        post("User/User/realNameAuthentication", "token", token, "user_real_name", "张三", "user_card", "370102199001011234");
        post("User/User/realAuthentication", "token", token, "type", "1", "card_logo", "card.jpg");
        // Resuming makes the screen fetch the states again.
        controller.pause().resume();
        waitFor(() -> "正在审核".equals(house.getText().toString()));
        assertFalse(house.isClickable());
        assertFalse(mine.findViewById(R.id.renzheng_shiming).isClickable());
        // Once submitted, the real-name row shows the card number in its description.
        assertEquals("370102199001011234", ((TextView) mine.findViewById(R.id.tv_real_name_desc)).getText().toString());
    }

    @Test
    public void sesameCreditRowOpensItsCertification() throws Exception {
        loggedInUser(newPhone(), "secret");
        MyCertificationActivity mine = Robolectric.buildActivity(MyCertificationActivity.class).setup().get();
        TextView sesame = mine.findViewById(R.id.renzheng_zhima);
        waitFor(() -> "未认证".equals(sesame.getText().toString()));
        click(mine, R.id.renzheng_zhima);
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertEquals(CertificationActivity.class.getName(), intent.getComponent().getClassName());
        // The sesame row reuses CertificationActivity with type 3.
        assertEquals(3, intent.getIntExtra("type", 0));
    }

    @Test
    public void videoIsUploadedThenSentForReview() throws Exception {
        String phone = newPhone();
        loggedInUser(phone, "secret");
        VideoCertificationActicity video = Robolectric.buildActivity(VideoCertificationActicity.class).setup().get();
        click(video, R.id.iv_video_add);
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        shadowOf(video).receiveResult(shadowOf(video).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("path", clip.getPath()));
        click(video, R.id.btn_commit);
        waitFor(video::isFinishing);
        assertEquals("2", stored(phone).get("video_state"));
        // The video is stored under the certificationvideo/ prefix with the file's own name, so
        // clip123.mp4 becomes certificationvideo/clip123.mp4.
        assertEquals("certificationvideo/" + clip.getName(), stored(phone).get("video_auth_url"));
    }

    @Test
    public void realNameIsSentForReview() throws Exception {
        String phone = newPhone();
        loggedInUser(phone, "secret");
        RealNameCertificationActivity realName = Robolectric.buildActivity(RealNameCertificationActivity.class).setup().get();
        type(realName, R.id.edt_real_name, "张三");
        click(realName, R.id.btn_commit);
        // With only the name typed, the card number is the field reported as absent.
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(realName, R.id.edt_card, "370102199001011234");
        click(realName, R.id.btn_commit);
        waitFor(realName::isFinishing);
        assertEquals("2", stored(phone).get("real_name_state"));
        assertEquals("370102199001011234", stored(phone).get("user_card"));
    }
}
