/*
 * Adapter for FellowBean rows whose layout the caller passes in; convert writes nickname, age and
 * height into tv_nickname, tv_tag_age and tv_tag_height, while address and distance are not shown.
 */
package com.dorromex.singlegroup.ui.mine.fellow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;

import java.util.List;

/**
 * 关注
 */

public class FellowAdapter extends BaseQuickAdapter<FellowBean,BaseViewHolder> {
    public FellowAdapter(int layoutResId, List<FellowBean> data){
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FellowBean item) {
        helper.setText(R.id.tv_nickname,item.getNickname());
        helper.setText(R.id.tv_tag_age,item.getAge());
        helper.setText(R.id.tv_tag_height,item.getHeight());
    }
}
