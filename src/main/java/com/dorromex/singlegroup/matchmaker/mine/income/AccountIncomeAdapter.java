/*
 * Binds each income record into an item_income row showing its description, the changed amount and
 * the time it was added. Rows register no click targets.
 */
package com.dorromex.singlegroup.matchmaker.mine.income;

import android.app.Activity;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;

import java.util.List;

public class AccountIncomeAdapter extends BaseQuickAdapter<IncomeBean.ListBean, BaseViewHolder> {
    private Context context;

    public AccountIncomeAdapter(List<IncomeBean.ListBean> data, Activity context) {
        super(R.layout.item_income, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeBean.ListBean item) {
        helper.setText(R.id.tv_admin_desc, item.getAdmin_desc());
        helper.setText(R.id.tv_change_num, item.getChange_plum());
        helper.setText(R.id.tv_add_time, item.getAdd_time());

    }
}
