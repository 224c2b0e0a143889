/*
 * Renders each group member as one grid cell holding only a round avatar image loaded from the
 * member's thumbnail address.
 */
package com.dorromex.singlegroup.matchmaker.mine.single;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.util.XImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 我的单身团之adapter
 */

public class MySingleAdapter extends BaseQuickAdapter<MySingleBean,BaseViewHolder> {

    public MySingleAdapter( List<MySingleBean> data){
        // Every row uses item_mysingle; the list passed in becomes the adapter's data.
        super(R.layout.item_mysingle,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySingleBean item) {

        CircleImageView circleImageView=helper.getView(R.id.circle_header);
        XImage.loadImage(circleImageView,item.getUser_logo_thumb());

    }
}
