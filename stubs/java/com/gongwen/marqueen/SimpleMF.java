/*
 * Stand-in for Marqueen 1.1.x SimpleMF (com.gongwen.marqueen, not served by a registry): holds the
 * marquee's items and makes one TextView per item for the SimpleMarqueeView it is set on.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SimpleMF<E> {

    private final Context context;
    List<E> data = new ArrayList<>();
    SimpleMarqueeView<E> marqueeView;

    public SimpleMF(Context context) {
        this.context = context;
    }

    public void setData(List<E> data) {
        this.data = new ArrayList<>(data);
        if (marqueeView != null) {
            marqueeView.refresh();
        }
    }

    TextView createView(E item) {
        TextView view = new TextView(context);
        view.setText(String.valueOf(item));
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }
}
