package com.dorromex.singlegroup.util;

import android.content.Context;
import android.util.AttributeSet;

/** A round image view; the drawing is the served circle view's. */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
