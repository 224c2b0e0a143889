/*
 * Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner, not served by a registry): the
 * app only declares a field of this type and never uses it, so it is a plain view.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConvenientBanner extends FrameLayout {

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
