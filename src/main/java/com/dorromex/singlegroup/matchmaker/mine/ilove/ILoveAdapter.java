/*
 * Binds each liked-user record into an item_love row: nickname, introduction text and a thumbnail
 * loaded into a circular avatar view. The say-hi area is registered as a child click target, so
 * the owning screen's child-click listener receives its taps together with the row position.
 */
package com.dorromex.singlegroup.matchmaker.mine.ilove;

import android.app.Activity;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.util.XImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ILoveAdapter extends BaseQuickAdapter<LoveBean, BaseViewHolder> {
    private Context context;

    public ILoveAdapter(List<LoveBean> data, Activity context) {
        super(R.layout.item_love, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, LoveBean item) {
        helper.setText(R.id.tv_nickname, item.getUser_nick_name());
        helper.setText(R.id.tv_introduction,item.getIntroduction());
        XImage.loadImage((CircleImageView) helper.getView(R.id.iv_avatar), item.getUser_logo_thumb());
        helper.addOnClickListener(R.id.ll_sayhi);
    }
}
