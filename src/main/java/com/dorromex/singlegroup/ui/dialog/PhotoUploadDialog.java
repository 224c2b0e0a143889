package com.dorromex.singlegroup.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorromex.singlegroup.R;

/**
 * Two choices and a cancel button at the bottom of the screen: by default take a photo or pick
 * one from the album; the labels of the two choices may be given.
 */
public class PhotoUploadDialog extends Dialog implements View.OnClickListener {

    public interface PhotoUpLisenter {
        void tackPhoto();

        void joinPhoto();

        void cancel();
    }

    private final TextView tvTake;
    private final TextView tvJoin;
    private PhotoUpLisenter listener;

    public PhotoUploadDialog(Activity activity) {
        this(activity, "拍照", "从相册选择");
    }

    public PhotoUploadDialog(Activity activity, String take, String join) {
        super(activity);
        setContentView(R.layout.dialog_photo_upload);
        getWindow().setGravity(Gravity.BOTTOM);
        tvTake = findViewById(R.id.tv_take);
        tvJoin = findViewById(R.id.tv_join);
        tvTake.setText(take);
        tvJoin.setText(join);
        tvTake.setOnClickListener(this);
        tvJoin.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setPhotoUpListener(PhotoUpLisenter listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener == null) {
            return;
        }
        if (v == tvTake) {
            listener.tackPhoto();
        } else if (v == tvJoin) {
            listener.joinPhoto();
        } else {
            listener.cancel();
        }
    }
}
