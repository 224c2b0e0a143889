package com.dorromex.singlegroup.ui.find;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A list adapter for a pop-up menu: each row is inflated from getLayoutID(position) and filled by
 * onBindView; clickable() tells whether the row itself takes clicks.
 */
public abstract class BaseAdapter1 extends RecyclerView.Adapter<BaseViewHolder> {

    public abstract void onBindView(BaseViewHolder holder, int position);

    public abstract int getLayoutID(int position);

    public abstract boolean clickable();

    @Override
    public int getItemViewType(int position) {
        return getLayoutID(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.itemView.setClickable(clickable());
        onBindView(holder, position);
    }
}
