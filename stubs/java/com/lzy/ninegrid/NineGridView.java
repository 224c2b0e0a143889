/*
 * Stand-in for NineGridView (com.lzy.ninegrid): a plain ViewGroup laying out up to nine
 * ImageViews in a grid (three columns, two for four images). A single image takes two cells'
 * width and the width/height ratio given by setSingleImageRatio. The static ImageLoader draws
 * the thumbnails once the grid is laid out.
 */
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NineGridView extends ViewGroup {

    private static ImageLoader imageLoader;
    private final int spacing;
    private List<ImageInfo> imageInfo;
    private float singleImageRatio = 1f;
    private boolean shown;
    private int cellWidth;
    private int cellHeight;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        imageInfo = adapter.getImageInfo();
        removeAllViews();
        // Pictures after the ninth are dropped here without any sign. The NineGridView library
        // marks the last cell with the number of pictures left out.
        for (int i = 0; i < Math.min(imageInfo.size(), 9); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView);
        }
        shown = false;
        requestLayout();
    }

    public void setSingleImageRatio(float ratio) {
        singleImageRatio = ratio;
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        return count == 1 ? 1 : count == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int cell = (width - getPaddingLeft() - getPaddingRight() - 2 * spacing) / 3;
        cellWidth = count == 1 ? 2 * cell + spacing : cell;
        cellHeight = count == 1 ? (int) (cellWidth / singleImageRatio) : cell;
        int rows = (count + columns() - 1) / columns();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        int height = rows == 0 ? 0 : rows * cellHeight + (rows - 1) * spacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns()) * (cellWidth + spacing);
            int top = getPaddingTop() + (i / columns()) * (cellHeight + spacing);
            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
        if (!shown && imageLoader != null) {
            for (int i = 0; i < getChildCount(); i++) {
                imageLoader.onDisplayImage(getContext(), (ImageView) getChildAt(i), imageInfo.get(i).getThumbnailUrl());
            }
            shown = true;
        }
    }

    public interface ImageLoader {

        void onDisplayImage(Context context, ImageView imageView, String url);

        /**
         * This stub never calls getCacheImage. The library uses it for its full-screen preview,
         * which this stub lacks.
         */
        Bitmap getCacheImage(String url);
    }
}
