/*
 * Binds each AdvertBean into an item_advert2 row, loading the advert image into iv_adv through
 * XImage and filling two text views with the advert's name and description; the base adapter calls
 * convert once per row as rows are created or recycled.
 */
package com.dorromex.singlegroup.ui.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.message.bean.AdvertBean;
import com.dorromex.singlegroup.util.XImage;

import java.util.List;

public class Advert2Adapter extends BaseQuickAdapter<AdvertBean, BaseViewHolder> {


    public Advert2Adapter(List<AdvertBean> data) {
        super(R.layout.item_advert2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvertBean item) {
        XImage.loadImage((ImageView) helper.getView(R.id.iv_adv), item.getAd_img());
        helper.setText(R.id.tv_adv1, item.getAd_name());
        helper.setText(R.id.tv_adv2, item.getAd_desc());
    }
}
