/*
 * Binds each SearchUserBean to an item_search row, loading its thumbnail into the round image and
 * setting its nickname. The activity swaps the data through setNewData.
 */
package com.dorromex.singlegroup.ui.home.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.util.XImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchUserBean,BaseViewHolder> {
    public SearchAdapter(List<SearchUserBean> data) {
        super(R.layout.item_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUserBean item) {
        XImage.loadImage((CircleImageView) helper.getView(R.id.m_head),item.getUser_logo_thumb());
        helper.setText(R.id.m_name,item.getUser_nick_name());
    }
}
