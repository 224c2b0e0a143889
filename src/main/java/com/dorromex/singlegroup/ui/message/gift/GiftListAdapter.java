/*
 * Draws each gift as a grid cell with its image and its money value plus a text suffix, and
 * highlights the cell whose id equals checkedId; the activity sets checkedId and then redraws the
 * whole list.
 */
package com.dorromex.singlegroup.ui.message.gift;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.util.currency.ScreenUtils;
import com.dorromex.singlegroup.util.currency.SizeUtils;

import java.util.List;

public class GiftListAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {

    Context context;
    String checkedId;

    public GiftListAdapter(Context context, List<GiftBean> data) {
        super(R.layout.item_gift, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean item) {
        View view = helper.getView(R.id.ll0);
        ViewGroup.LayoutParams linearParams = view.getLayoutParams();
        // Height is a quarter of the screen width minus 30dp. For example, a 1080 px screen at
        // density 3 gives 1080/4 - 90 = 180 px.
        linearParams.height = ScreenUtils.getScreenWidth() / 4 - SizeUtils.dp2px(30);
        view.setLayoutParams(linearParams);
        XImage.loadImage((ImageView) helper.getView(R.id.iv_gift), item.getImage_url());
        helper.setText(R.id.tv_gift, item.getMoney() + "狗粮");
        // equals is called on the item id, so a null checkedId matches nothing and every cell gets
        // the normal background after deselection.
        if (item.getId().equals(checkedId)) {
            view.setBackgroundResource(R.drawable.bg_gift_selected);
        } else {
            view.setBackgroundResource(R.drawable.bg_gift_normal);
        }
    }

    public String getCheckedId() {
        return checkedId;
    }

    public void setCheckedId(String checkedId) {
        this.checkedId = checkedId;
    }
}
