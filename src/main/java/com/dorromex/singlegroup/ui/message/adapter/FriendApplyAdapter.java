/*
 * Renders friend requests as rows with avatar thumbnail, nickname, request message and an action
 * button whose label and background follow friend_state. Tapping the button makes no request here.
 * It posts a DataSynEvent of type 1 carrying the request id on the default EventBus, so whichever
 * subscriber is registered for that event handles it.
 */
package com.dorromex.singlegroup.ui.message.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.message.bean.FriendApplyBean;
import com.dorromex.singlegroup.util.XImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FriendApplyAdapter extends BaseQuickAdapter<FriendApplyBean, BaseViewHolder> {


    public FriendApplyAdapter(List<FriendApplyBean> data) {
        super(R.layout.item_myfriend_apply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendApplyBean item) {
        XImage.loadImage((CircleImageView) helper.getView(R.id.circle_header), item.getUser_logo_thumb());
        helper.setText(R.id.tv_nickname, item.getUser_nick_name());
        helper.setText(R.id.tv_msg, item.getFriend_apply_msg());
        // State 0 shows "已同意" on the grey background; any other state the layout's "同意".
        if (item.getFriend_state() == 0) {
            helper.setText(R.id.btn_apply, "已同意");
            helper.getView(R.id.btn_apply).setBackground(mContext.getResources().getDrawable(R.drawable.btn_friendapply_ignore));
        } else {
            helper.setText(R.id.btn_apply, "同意");
            helper.getView(R.id.btn_apply).setBackgroundResource(R.color.colorPrimary);
        }
        // The listener is set again on every bind because a recycled row would otherwise keep the
        // handler of the item it showed before; it is attached in both states, including rows
        // already marked as agreed.
        helper.getView(R.id.btn_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataSynEvent dd = new DataSynEvent();
                dd.setType(1);
                dd.setFriend_apply_id(item.getFriend_apply_id());
                EventBus.getDefault().post(dd);
            }
        });
    }
}
