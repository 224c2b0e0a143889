/*
 * Binds each point record to a row of mypoints_item showing time, description and amount. It
 * colors the amount by whether the record's is_add flag equals "1".
 */
package com.dorromex.singlegroup.ui.mine.mypoints;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;

import java.util.List;

public class MyPointsAdapter extends BaseQuickAdapter<MyPointsBean, BaseViewHolder> {
    public MyPointsAdapter(List<MyPointsBean> data) {
        super(R.layout.mypoints_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPointsBean item) {
        helper.setText(R.id.tv_time,item.getAdd_time());
        helper.setText(R.id.tv_title,item.getAdmin_desc());
        helper.setText(R.id.tv_points,item.getMoney());
        // Records whose is_add is "1" get the second color; any other value gets the first.
        if (!item.getIs_add().equals("1")) {
            ((TextView) helper.getView(R.id.tv_points)).setTextColor(Color.parseColor("#FF4A5A"));
        }else {
            ((TextView) helper.getView(R.id.tv_points)).setTextColor(Color.parseColor("#26D658"));
        }

    }
}
