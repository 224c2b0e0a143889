/*
 * Shows system messages as rows with creation time, title and content plus an unread dot that is
 * visible only when is_read is 0.
 */
package com.dorromex.singlegroup.ui.message.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.message.bean.SysMessageListModel;

import java.util.List;

public class SysMessageListAdapter extends BaseQuickAdapter<SysMessageListModel, BaseViewHolder> {

    public SysMessageListAdapter(@Nullable List<SysMessageListModel> data) {
        super(R.layout.item_sysmessage_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysMessageListModel item) {
        helper.setText(R.id.txt_time, item.getCreate_time());
        helper.setText(R.id.txt_title, item.getTitle());
        helper.setText(R.id.txt_content, item.getContent());
        // Both branches set visibility so a recycled row never keeps the previous message's dot;
        // GONE also frees the dot's space instead of leaving a gap.
        if (item.getIs_read() == 0) {
            helper.getView(R.id.txt_dot).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.txt_dot).setVisibility(View.GONE);
        }

    }
}
