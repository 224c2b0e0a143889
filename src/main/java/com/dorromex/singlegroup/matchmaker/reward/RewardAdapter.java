/*
 * Binds each RewardBean to an item_reward row, showing the user's image, the introduction text and
 * the money amount.
 */
package com.dorromex.singlegroup.matchmaker.reward;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.widget.RoundImageView;

import java.util.List;

public class RewardAdapter extends BaseQuickAdapter<RewardBean,BaseViewHolder> {
    public RewardAdapter(List<RewardBean> data) {
        super(R.layout.item_reward, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardBean item) {
        XImage.loadImage((RoundImageView) helper.getView(R.id.iv_photo),item.getUser_logo());
        helper.setText(R.id.tv_introduce,item.getIntroduction());
        // The money string is shown as it is, behind a yuan sign; for example "50" becomes "¥50".
        helper.setText(R.id.tv_reward,"¥"+item.getMoney());
    }
}
