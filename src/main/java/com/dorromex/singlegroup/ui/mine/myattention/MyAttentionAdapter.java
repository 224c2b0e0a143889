/*
 * Binds each followed user to a fans_item row by loading the avatar from a server path and setting
 * the text views.
 */
package com.dorromex.singlegroup.ui.mine.myattention;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.util.XImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyAttentionAdapter extends BaseQuickAdapter<MyAttentionBean, BaseViewHolder> {


    public MyAttentionAdapter(List<MyAttentionBean> data) {
        super(R.layout.fans_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAttentionBean item) {
        CircleImageView imageview = helper.getView(R.id.imageview);
        // getImage() is appended to a fixed host prefix, so it is expected to be a server-relative
        // path.
        XImage.loadImage(imageview, "http://app.example"+item.getImage());
        helper.setText(R.id.name, item.getName())
                .setText(R.id.age, item.getAge())
                .setText(R.id.address, item.getSex())
                .setText(R.id.attention,"取消关注");
    }
}
