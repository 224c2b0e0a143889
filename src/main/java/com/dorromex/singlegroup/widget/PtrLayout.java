package com.dorromex.singlegroup.widget;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/** The app's pull-to-refresh frame: the served frame with its classic header. */
public class PtrLayout extends PtrClassicFrameLayout {

    public PtrLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
