/*
 * Binds each FollowBean to an item_follow row: a round avatar loaded from the thumbnail URL, the
 * nickname, and a tv_dislike child click that the activity handles as unfollow.
 */
package com.dorromex.singlegroup.matchmaker.mine.follow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.util.XImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter<FollowBean, BaseViewHolder> {
    public FollowAdapter(List<FollowBean> data) {
        super(R.layout.item_follow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FollowBean item) {
        XImage.loadImage2((CircleImageView) helper.getView(R.id.iv_avatar),item.getUser_logo_thumb());
        helper.setText(R.id.tv_nickname, item.getUser_nick_name());
        helper.addOnClickListener(R.id.tv_dislike);
    }
}
