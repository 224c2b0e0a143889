/*
 * Stand-in for the Alibaba IM kit's pull-to-refresh list offered to apps.
 */
package com.alibaba.mobileim.fundamental.widget.refreshlist;

import android.content.Context;
import android.util.AttributeSet;

public class YWPullToRefreshListView extends PullToRefreshBase {

    public YWPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
