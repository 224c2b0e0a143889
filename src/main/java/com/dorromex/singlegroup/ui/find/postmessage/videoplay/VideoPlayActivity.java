/*
 * processLogic uses the VideoView bound in loadViewLayout, so the binding must be done first. It
 * then attaches a MediaController for pause and seek controls, sets the path from the intent and
 * starts playback at once.
 */
package com.dorromex.singlegroup.ui.find.postmessage.videoplay;

import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;

/**
 * Plays the video of extra "path", a local file or a URL.
 */
public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.video_view)
    VideoView videoView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        videoView.start();
    }
}
