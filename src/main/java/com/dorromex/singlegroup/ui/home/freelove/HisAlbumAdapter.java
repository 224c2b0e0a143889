/*
 * Grid adapter for a user's album. Each photo URL string is formatted by StringUtil.formatUrl and
 * loaded into a square image. It uses its own ViewHolder, which binds the image view through
 * ButterKnife, so convert can reach it as a field instead of looking it up.
 */
package com.dorromex.singlegroup.ui.home.freelove;

import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.util.StringUtil;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.widget.SquareImageView;

import java.util.List;

class HisAlbumAdapter extends BaseQuickAdapter<String, HisAlbumAdapter.ViewHolder> {
    public HisAlbumAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_mine_album, data);
    }

    @Override
    protected void convert(ViewHolder helper, String photourl) {
        XImage.loadImage(helper.imageAlbumItem, StringUtil.formatUrl(photourl));
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.image_album_item)
        SquareImageView imageAlbumItem;
        public ViewHolder(View view) {
            super(view);
            // Binds at construction, so imageAlbumItem is set before convert is ever called.
            ButterKnife.bind(this, view);
        }
    }
}
