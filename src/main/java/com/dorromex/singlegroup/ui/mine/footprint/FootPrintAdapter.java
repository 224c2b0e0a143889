/*
 * Renders each visit record into the item_footprint row: the avatar from the thumbnail address,
 * then the nickname, marital status, birthday, height and visit time as plain text.
 */
package com.dorromex.singlegroup.ui.mine.footprint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.widget.RoundImageView;

import java.util.List;

public class FootPrintAdapter extends BaseQuickAdapter<FootPrintBean, BaseViewHolder> {
    public FootPrintAdapter(int layoutResId, List<FootPrintBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootPrintBean item) {
        // The avatar view must be a RoundImageView, or the cast fails.
        XImage.loadImageAvatar((RoundImageView) helper.getView(R.id.iv_avatar), item.getUser_logo_thumb());
        helper.setText(R.id.tv_nickname, item.getUser_nick_name());
        helper.setText(R.id.tv_tag_marital_status, item.getMarital_status());
        // The age tag shows the user_birthday string exactly as received.
        helper.setText(R.id.tv_tag_age, item.getUser_birthday());
        helper.setText(R.id.tv_tag_height, item.getHeight());
        helper.setText(R.id.tv_addtime, item.getAdd_time());
    }
}
