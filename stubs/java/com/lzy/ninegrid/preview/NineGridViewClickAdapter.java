/*
 * Stand-in for NineGridView's click adapter (com.lzy.ninegrid.preview): hands the grid its
 * pictures; no full-screen preview is rebuilt, so a click on a picture does nothing.
 */
package com.lzy.ninegrid.preview;

import android.content.Context;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.util.List;

public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(imageInfo);
    }
}
