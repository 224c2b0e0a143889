/*
 * Binds one payment method per list row. Name and description views are hidden when their strings
 * are empty, the icon is chosen by matching text in the name, and the radio button shows the
 * bean's selected flag.
 */
package com.dorromex.singlegroup.ui.mine.pay;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;

import java.util.List;

public class PayListAdapter extends BaseQuickAdapter<PaymentDataBean,BaseViewHolder> {
    public PayListAdapter(int layoutResId, List<PaymentDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentDataBean item) {
        String name=item.getName();
        String desc=item.getDesc();
        TextView tv_name=helper.getView(R.id.tv_payname);
        TextView tv_desc=helper.getView(R.id.tv_paydesc);
        // GONE removes the view from layout rather than just hiding it, so a row without a name
        // takes up no space.
        if(name!=null&&!TextUtils.isEmpty(name)){
            tv_name.setText(name);
            tv_name.setVisibility(View.VISIBLE);
        }else{
            tv_name.setVisibility(View.GONE);
        }

        if(desc!=null&&!TextUtils.isEmpty(desc)){
            tv_desc.setText(desc);
            tv_desc.setVisibility(View.VISIBLE);
        }else{
            tv_desc.setVisibility(View.GONE);
        }

        // The icon is chosen by substring match on the name, tested in this order, so a name
        // containing both "支付宝" and "微信" gets the first icon. A name matching neither leaves the
        // ImageView's current image unchanged.
        if(name!=null&&name.contains("支付宝")){
            ((ImageView)helper.getView(R.id.iv_pay)).setImageResource(R.mipmap.icon_pay_alipay);
        }else if(name!=null&&name.contains("微信")){
            ((ImageView)helper.getView(R.id.iv_pay)).setImageResource(R.mipmap.icon_pay_wechat);
        }
        // The checked state is written in both branches because view holders are reused, so a
        // reused holder never keeps an earlier row's selection.
        if(item.isSelected()){
            ((RadioButton)helper.getView(R.id.rb_selector)).setChecked(true);
        }else{
            ((RadioButton)helper.getView(R.id.rb_selector)).setChecked(false);
        }
    }
}
