/*
 * Binds each MySingleBean to one item_recommend row: avatar, nickname and a recommend button. The
 * button's label follows the row's state, and its taps are routed to the activity's child-click
 * listener.
 */
package com.dorromex.singlegroup.matchmaker.message.recommend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.matchmaker.mine.single.MySingleBean;
import com.dorromex.singlegroup.util.XImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<MySingleBean, BaseViewHolder> {

    public RecommendAdapter(List<MySingleBean> data) {
        super(R.layout.item_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySingleBean item) {
        XImage.loadImage((CircleImageView) helper.getView(R.id.circle_header), item.getUser_logo_thumb());

        helper.setText(R.id.tv_name, item.getUser_nick_name());

        // Registering tv_recommend as a child view sends its taps to OnItemChildClickListener
        // instead of the row's item click.
        helper.addOnClickListener(R.id.tv_recommend);
        // State 1 shows the already-recommended label; any other value shows the plain recommend
        // label.
        if (item.getState() == 1) {
            helper.setText(R.id.tv_recommend, "已推荐");
        } else {
            helper.setText(R.id.tv_recommend, "推荐");
        }

    }
}
