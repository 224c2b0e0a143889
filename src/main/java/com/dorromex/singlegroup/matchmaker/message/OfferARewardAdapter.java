/*
 * Binds each recommended person to the item_love row, showing the nickname, introduction and
 * avatar thumbnail. The say-hi area is registered as a child click, so the activity's child-click
 * listener receives it with the row position. This is how chosen gets set for the reward flow.
 */
package com.dorromex.singlegroup.matchmaker.message;

import android.app.Activity;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.util.XImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OfferARewardAdapter extends BaseQuickAdapter<OfferARewardBean, BaseViewHolder>{
    private Context context;
    public OfferARewardAdapter( List<OfferARewardBean> data, final Activity context) {
        super(R.layout.item_love, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfferARewardBean item) {
        helper.setText(R.id.tv_nickname, item.getUser_nick_name());
        helper.setText(R.id.tv_introduction, item.getIntroduction());
        XImage.loadImage((CircleImageView) helper.getView(R.id.iv_avatar), item.getUser_logo_thumb());
        helper.addOnClickListener(R.id.ll_sayhi);
    }
}
