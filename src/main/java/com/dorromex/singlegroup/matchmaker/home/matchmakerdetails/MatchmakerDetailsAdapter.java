/*
 * Fills each item_matchmaker_detail row from a SingleGroupBean, loading the avatar thumbnail into
 * iv_photo through XImage and putting the user's address in tv_introduce.
 */
package com.dorromex.singlegroup.matchmaker.home.matchmakerdetails;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.util.XImage;

import java.util.List;

public class MatchmakerDetailsAdapter extends BaseQuickAdapter<MatchmakerDetailsBean.SingleGroupBean, BaseViewHolder> {
    public MatchmakerDetailsAdapter(List<MatchmakerDetailsBean.SingleGroupBean> data) {
        super(R.layout.item_matchmaker_detail,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchmakerDetailsBean.SingleGroupBean item) {
        // The cast assumes iv_photo in the row layout is an ImageView.
        XImage.loadImageAvatar((ImageView) helper.getView(R.id.iv_photo),item.getUser_logo_thumb());
        helper.setText(R.id.tv_introduce,item.getUser_address());
    }
}
