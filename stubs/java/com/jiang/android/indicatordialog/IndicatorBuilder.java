/*
 * Stand-in for IndicatorDialog's builder (com.jiang.android.indicatordialog): collects the
 * popup list's width, maximum height, background colour, arrow position, layout manager and
 * adapter. No arrow is drawn: the arrow's direction and the gravity are accepted and not applied.
 */
package com.jiang.android.indicatordialog;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

public class IndicatorBuilder {

    final Activity activity;
    int width;
    int height;
    int bgColor = Color.WHITE;
    float arrowRectage = .5f;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;

    public IndicatorBuilder(Activity activity) {
        this.activity = activity;
    }

    public IndicatorBuilder width(int width) {
        this.width = width;
        return this;
    }

    public IndicatorBuilder height(int height) {
        this.height = height;
        return this;
    }

    public IndicatorBuilder ArrowDirection(int direction) {
        return this;
    }

    public IndicatorBuilder bgColor(int color) {
        this.bgColor = color;
        return this;
    }

    public IndicatorBuilder gravity(int gravity) {
        return this;
    }

    /** Where along the popup's width (0..1) the anchor's centre lies. */
    public IndicatorBuilder ArrowRectage(float rectage) {
        this.arrowRectage = rectage;
        return this;
    }

    public IndicatorBuilder layoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public IndicatorBuilder adapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public IndicatorDialog create() {
        return new IndicatorDialog(this);
    }
}
