/*
 * Binds each help entry to one row of the adapter_help layout, putting its title into tv_name; the
 * list it is built with is the one the activity fills and clicks index into.
 */
package com.dorromex.singlegroup.matchmaker.mine.help;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<HelpBean, BaseViewHolder> {
    Activity context;

    public HelpAdapter(List<HelpBean> data, Activity con) {
        super(R.layout.adapter_help, data);
        context = con;

    }

    @Override
    protected void convert(BaseViewHolder helper, HelpBean item) {

        helper.setText(R.id.tv_name, item.getTitle());
    }

}
