/*
 * Stand-in for Marqueen 1.1.x SimpleMarqueeView (com.gongwen.marqueen, not served by a registry):
 * a ViewFlipper showing the items of its SimpleMF one after another, each a TextView that reports
 * taps to the OnItemClickListener.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

/**
 * Items are added with no in or out animation or flip interval set, so they change without
 * sliding; the Marqueen library's view sets its own animations.
 */
public class SimpleMarqueeView<E> extends ViewFlipper {

    private SimpleMF<E> factory;
    private OnItemClickListener<TextView, E> onItemClickListener;

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeFactory(SimpleMF<E> factory) {
        this.factory = factory;
        factory.marqueeView = this;
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener<TextView, E> listener) {
        onItemClickListener = listener;
    }

    void refresh() {
        removeAllViews();
        for (int i = 0; i < factory.data.size(); i++) {
            final int position = i;
            final E item = factory.data.get(i);
            final TextView view = factory.createView(item);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(view, item, position);
                    }
                }
            });
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
