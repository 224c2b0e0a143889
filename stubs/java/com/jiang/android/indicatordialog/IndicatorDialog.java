/*
 * Stand-in for IndicatorDialog (com.jiang.android.indicatordialog): a PopupWindow below the
 * anchor holding a RecyclerView with the builder's adapter, no taller than the builder's height.
 */
package com.jiang.android.indicatordialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class IndicatorDialog {

    private final PopupWindow window;
    private final int width;
    private final float arrowRectage;

    IndicatorDialog(IndicatorBuilder builder) {
        final int maxHeight = builder.height;
        RecyclerView list = new RecyclerView(builder.activity) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
            }
        };
        list.setBackgroundColor(builder.bgColor);
        list.setLayoutManager(builder.layoutManager);
        list.setAdapter(builder.adapter);
        window = new PopupWindow(list, builder.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        width = builder.width;
        arrowRectage = builder.arrowRectage;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        window.setOutsideTouchable(cancel);
        window.setFocusable(cancel);
    }

    public void show(View anchor) {
        // The x offset puts the anchor's centre at arrowRectage of the popup's width: width 400,
        // ratio .8, anchor 100 wide gives 50 − 320 = −270. The library draws its arrow at that
        // point, and nothing marks it here.
        window.showAsDropDown(anchor, anchor.getWidth() / 2 - (int) (width * arrowRectage), 0);
    }

    public void dismiss() {
        window.dismiss();
    }
}
