/*
 * Adapter for search results. Each AddTwoFriendsBean becomes a friend_item row: the thumbnail is
 * loaded into m_head through XImage and the nickname goes into m_name.
 */
package com.dorromex.singlegroup.ui.message.myfriend;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.util.XImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AddTwoFriendAdapter extends BaseQuickAdapter<AddTwoFriendsBean,BaseViewHolder> {
    Context context;
    public AddTwoFriendAdapter(List<AddTwoFriendsBean> data,Context ctx) {
        super(R.layout.friend_item, data);
        context=ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddTwoFriendsBean item) {
        // The cast needs m_head in friend_item to be a de.hdodenhof CircleImageView, not the util
        // CircleImageView that ContactAdapter uses. Otherwise it throws ClassCastException.
        XImage.loadImage((CircleImageView) helper.getView(R.id.m_head), item.getUser_logo_thumb());
        helper.setText(R.id.m_name,item.getUser_nick_name());
    }
}
