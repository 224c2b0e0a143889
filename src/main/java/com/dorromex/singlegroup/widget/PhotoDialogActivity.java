/*
 * TakePhotoImpl drives the camera and the gallery. It needs this activity's onCreate,
 * onSaveInstanceState and onActivityResult forwarded to it, and it answers through takeSuccess,
 * takeFail and takeCancel. The video choice instead starts ImageGrid2Activity under the code VIDEO
 * and reads that screen's "path" extra itself. Both successful routes set the shared
 * Constants.pic_or_viedo before setResult and finish, so a caller reading it after RESULT_OK sees
 * which kind came back.
 */
package com.dorromex.singlegroup.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.find.postmessage.ImageGrid2Activity;
import com.dorromex.singlegroup.util.Constants;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

import java.io.File;

/**
 * Picks what a post shows: photos taken or picked (extra Constants.INTENT_COUNT: how many more
 * fit), or with extra "flag" 1 also a video. Answers "images" (the TImage list) or "videoPath",
 * and sets Constants.pic_or_viedo to 0 or 1 to tell which.
 */
public class PhotoDialogActivity extends Activity implements TakePhoto.TakeResultListener {

    /**
     * Request code for the video picker. Every other code goes to TakePhoto, so a TakePhoto
     * request that used this same code would be taken for a video answer.
     */
    private static final int VIDEO = 2;

    @BindView(R.id.tv_video)
    TextView tvVideo;
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_dialog);
        ButterKnife.bind(this);
        takePhoto = new TakePhotoImpl(this, this);
        // Lets TakePhoto restore what it saved in onSaveInstanceState when the activity is
        // recreated.
        takePhoto.onCreate(savedInstanceState);
        // Without flag 1 the video choice stays hidden, so only photos can come back.
        tvVideo.setVisibility(getIntent().getIntExtra("flag", 0) == 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_take_photo, R.id.tv_choose_photo, R.id.tv_video, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                // Each capture writes a new file, named by the current time, in the app's external
                // cache directory.
                takePhoto.onPickFromCapture(Uri.fromFile(new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg")));
                break;
            case R.id.tv_choose_photo:
                // Allows one picture when the caller sets no count.
                takePhoto.onPickMultiple(getIntent().getIntExtra(Constants.INTENT_COUNT, 1));
                break;
            case R.id.tv_video:
                startActivityForResult(new Intent(this, ImageGrid2Activity.class), VIDEO);
                break;
            default:
                // Cancel closes with no result set, so the caller gets RESULT_CANCELED.
                finish();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        takePhoto.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != VIDEO) {
            takePhoto.onActivityResult(requestCode, resultCode, data);
        } else if (data != null) {
            Constants.pic_or_viedo = 1;
            setResult(RESULT_OK, new Intent().putExtra("videoPath", data.getStringExtra("path")));
            finish();
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        Constants.pic_or_viedo = 0;
        setResult(RESULT_OK, new Intent().putExtra("images", result.getImages()));
        finish();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // The screen stays open after a failure, so the user can choose again.
        ToastUtils.showShortToast(msg);
    }

    /**
     * A cancelled take leaves this screen open with its choices.
     */
    @Override
    public void takeCancel() {
    }
}
