/*
 * Adapter over FeedBackBean items that inflates the mypoints_item row; convert binds no fields, so
 * each row shows that layout unchanged.
 */
package com.dorromex.singlegroup.ui.mine.feedback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;

import java.util.List;

public class FeedBackAdapter extends BaseQuickAdapter<FeedBackBean, BaseViewHolder> {
    public FeedBackAdapter(List<FeedBackBean> data) {
        super(R.layout.mypoints_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackBean item) {
    }
}
