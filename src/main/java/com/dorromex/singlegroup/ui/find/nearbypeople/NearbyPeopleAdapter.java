/*
 * Fills each nearby-person row from one bean. The avatar thumbnail is loaded through XImage into a
 * RoundImageView. Nickname, marital status, birthday, height and distance are set as text exactly
 * as the bean returns them, with no formatting.
 */
package com.dorromex.singlegroup.ui.find.nearbypeople;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.widget.RoundImageView;

import java.util.List;

public class NearbyPeopleAdapter extends BaseQuickAdapter<NearbyPeopleBean, BaseViewHolder> {

    public NearbyPeopleAdapter(int layoutResId, List<NearbyPeopleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyPeopleBean item) {
        XImage.loadImageAvatar((RoundImageView)helper.getView(R.id.iv_avatar),item.getUser_logo_thumb());
        helper.setText(R.id.tv_nickname,item.getUser_nick_name());

        helper.setText(R.id.tv_tag_marital_status,item.getMarital_status());
        // The birthday value goes into the age tag unchanged; no age is worked out here.
        helper.setText(R.id.tv_tag_age,item.getUser_birthday());

        helper.setText(R.id.tv_tag_height,item.getHeight());
        helper.setText(R.id.tv_distances,item.getDistance());

    }

}
