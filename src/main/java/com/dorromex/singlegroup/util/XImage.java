package com.dorromex.singlegroup.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.net.OkGoRequest;

/**
 * Loads the images the backend names into image views. An empty url shows the placeholder.
 * Web urls go through the net layer's server setting, like every other request.
 */
public class XImage {

    /** Pictures, cropped to the view. */
    public static void loadImage(ImageView view, String url) {
        load(view, url, R.color.image_placeholder).centerCrop().into(view);
    }

    /** Pictures, scaled as the view's scale type says. */
    public static void loadImage2(ImageView view, String url) {
        load(view, url, R.color.image_placeholder).into(view);
    }

    /** Small avatars, scaled as the view's scale type says. */
    public static void loadImage3(ImageView view, String url) {
        load(view, url, R.color.avatar_placeholder).into(view);
    }

    /** Avatars, cropped to the view. */
    public static void loadImageAvatar(ImageView view, String url) {
        load(view, url, R.color.avatar_placeholder).centerCrop().into(view);
    }

    /** Pictures shown whole inside the view. */
    public static void loadImageWithfitCenter(ImageView view, String url) {
        load(view, url, R.color.image_placeholder).fitCenter().into(view);
    }

    // No cross-fade: the circle views draw a still copy of the drawable they are given.
    private static DrawableRequestBuilder<String> load(ImageView view, String url, int placeholder) {
        if (TextUtils.isEmpty(url)) {
            url = null;
        } else if (url.startsWith("http")) {
            url = OkGoRequest.toServer(url);
        }
        return Glide.with(view.getContext()).load(url).placeholder(placeholder).dontAnimate();
    }
}
