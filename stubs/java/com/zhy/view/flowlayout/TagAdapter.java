/*
 * Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout, not served by a registry): makes
 * one tag view per item for a TagFlowLayout and holds the positions to show selected.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    final Set<Integer> mSelectedList = new HashSet<>();
    TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    int getCount() {
        return mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** The positions shown selected when the tags are next built (see notifyDataChanged). */
    public void setSelectedList(Set<Integer> set) {
        mSelectedList.clear();
        mSelectedList.addAll(set);
    }

    /** Rebuilds the tags of the TagFlowLayout showing this adapter. */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.changeAdapter();
        }
    }
}
