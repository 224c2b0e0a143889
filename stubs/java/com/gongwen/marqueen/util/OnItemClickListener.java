/*
 * Stand-in for Marqueen 1.1.x OnItemClickListener (com.gongwen.marqueen, not served by a
 * registry): a tap on one of the marquee's item views.
 */
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V mView, E mData, int mPosition);
}
