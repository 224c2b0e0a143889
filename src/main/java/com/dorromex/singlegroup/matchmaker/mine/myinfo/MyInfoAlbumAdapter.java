/*
 * Fills each album cell with a square image and a review-state label. The placeholder entry shows
 * the add-button drawable. Every other entry loads its URL and then shows or hides tv_state_audit
 * according to its state.
 */
package com.dorromex.singlegroup.matchmaker.mine.myinfo;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.widget.SquareImageView;

import java.util.List;

public class MyInfoAlbumAdapter extends BaseQuickAdapter<InfoBean.PhotoBean, MyInfoAlbumAdapter.ViewHolder> {
    Context mContext;
    public MyInfoAlbumAdapter(@Nullable List<InfoBean.PhotoBean> data, Context context) {
        super(R.layout.adapter_mine_infoalbum, data);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder helper, InfoBean.PhotoBean item) {
        // id "000" marks the "add photo" placeholder item
        if (item.getId().equals("000")){
            Glide.with(mContext).load(R.drawable.button_img_add).into(helper.imageAlbumItem);
            // Visibility is set in every branch because rows are reused and could otherwise still
            // show the label of an earlier item.
            helper.getView(R.id.tv_state_audit).setVisibility(View.GONE);
        } else {
            XImage.loadImage(helper.imageAlbumItem,item.getPhoto_url());
            // Only state 2 and state 3 show the label, each with its own text. Any other state,
            // including the default 0, hides it.
            if (item.getState() == 2) {
                helper.getView(R.id.tv_state_audit).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_state_audit,"审核中");
            }else if (item.getState() == 3) {
                helper.getView(R.id.tv_state_audit).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_state_audit,"未通过审核");
            }else{
                helper.getView(R.id.tv_state_audit).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inner holder whose imageAlbumItem is filled by ButterKnife.bind in its constructor, and
     * convert reads that field directly.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.image_album_item)
        SquareImageView imageAlbumItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
