/*
 * Binds each TotalIncomeBean to one item_income row, putting its admin_desc, change_plum and
 * add_time values into three text views.
 */
package com.dorromex.singlegroup.matchmaker.mine.income;

import android.app.Activity;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;

import java.util.List;

public class TotalIncomeAdapter extends BaseQuickAdapter<TotalIncomeBean, BaseViewHolder> {

    private Context context;

    public TotalIncomeAdapter(List<TotalIncomeBean> data, Activity context) {
        super(R.layout.item_income, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalIncomeBean item) {
        // Every bind sets all three texts from the bean, so a recycled row never keeps the
        // previous item's values.
        helper.setText(R.id.tv_admin_desc, item.getAdmin_desc());
        helper.setText(R.id.tv_change_num, item.getChange_plum());
        helper.setText(R.id.tv_add_time, item.getAdd_time());
    }
}
