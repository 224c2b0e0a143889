/*
 * A lazily created singleton that loads local image files into image views with Glide. It prefers
 * the thumbnail path over the source path.
 */
package com.dorromex.singlegroup.ui.multiimage.addpic;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Shows a local picture in a grid cell: the thumbnail when there is one, else the picture.
 */
public class ImageDisplayer {

    private static ImageDisplayer instance;
    private final Context context;

    private ImageDisplayer(Context context) {
        // Only the application context is kept, so the singleton does not hold on to the activity
        // that first asked for it.
        this.context = context.getApplicationContext();
    }

    public static ImageDisplayer getInstance(Context context) {
        if (instance == null) {
            instance = new ImageDisplayer(context);
        }
        return instance;
    }

    public void displayBmp(ImageView imageView, String thumbPath, String sourcePath) {
        // A null or empty thumbnail path falls back to the source path.
        String path = TextUtils.isEmpty(thumbPath) ? sourcePath : thumbPath;
        Glide.with(context).load(new File(path)).into(imageView);
    }
}
