/*
 * Stand-in for the Alibaba IM kit's pull-to-refresh list: a list inside the support library's
 * SwipeRefreshLayout (a spinner, so the kit's labels and indicator settings have nothing to show).
 */
package com.alibaba.mobileim.fundamental.widget.refreshlist;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Both listener kinds map to the single swipe refresh, so OnRefreshListener2 only gets
 * onPullDownToRefresh, and a later setter replaces an earlier one. Both onRefreshComplete calls
 * just stop the spinner and ignore their arguments.
 */
public class PullToRefreshBase extends SwipeRefreshLayout {

    public enum Mode { PULL_DOWN_TO_REFRESH }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnRefreshListener2 {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }

    private final ListView listView;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        addView(listView);
    }

    public ListView getRefreshableView() {
        return listView;
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    public void setOnRefreshListener(final OnRefreshListener2 listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onPullDownToRefresh();
            }
        });
    }

    public void setMode(Mode mode) {
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public void setDisableRefresh(boolean disable) {
        setEnabled(!disable);
    }

    public void setShowIndicator(boolean show) {
    }

    public void setDisableScrollingWhileRefreshing(boolean disable) {
    }

    public void setRefreshingLabel(String label) {
    }

    public void setPullLabel(String label) {
    }

    public void setReleaseLabel(String label) {
    }

    public void setLongUserId(long userId) {
    }

    public void onRefreshComplete(boolean hasMore, boolean success) {
        setRefreshing(false);
    }

    public void onRefreshComplete(boolean hasMore, boolean success, int messageId) {
        setRefreshing(false);
    }
}
