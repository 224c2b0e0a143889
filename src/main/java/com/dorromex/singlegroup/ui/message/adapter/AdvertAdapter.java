/*
 * Binds each AdvertBean into an item_advert row, loading the advert image into iv_adv through
 * XImage and showing only the advert name, unlike Advert2Adapter, which also shows the
 * description.
 */
package com.dorromex.singlegroup.ui.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.message.bean.AdvertBean;
import com.dorromex.singlegroup.util.XImage;

import java.util.List;

public class AdvertAdapter extends BaseQuickAdapter<AdvertBean, BaseViewHolder> {


    public AdvertAdapter(List<AdvertBean> data) {
        super(R.layout.item_advert, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvertBean item) {
        XImage.loadImage((ImageView) helper.getView(R.id.iv_adv), item.getAd_img());
        helper.setText(R.id.tv_adv, item.getAd_name());
    }
}
