/*
 * Clips the drawing to a rounded rectangle with 6 dp corners; the clip path is rebuilt only when
 * the size changes and reused on every draw.
 */
package com.dorromex.singlegroup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view with rounded corners. */
public class RoundImageView extends ImageView {

    private static final float RADIUS_DP = 6;
    private final Path clip = new Path();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        // reset drops the outline of the former size; without it, the outlines of old sizes would
        // add up.
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping before super.onDraw rounds only the image; View.draw paints the background
        // earlier, so the background stays square.
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
