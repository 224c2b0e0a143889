/*
 * Binds each AccountListBean to an account_item row. Every row gets the same fixed title and icon,
 * plus its own account number after a label prefix and the account holder's real name.
 */
package com.dorromex.singlegroup.matchmaker.mine.income.account.accountlist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;

import java.util.List;

public class AccountListAdapter extends BaseQuickAdapter<AccountListBean, BaseViewHolder> {

    public AccountListAdapter(List<AccountListBean> data) {
        super(R.layout.account_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountListBean item) {
        helper.setText(R.id.tv_name, "支付宝");
        // A null account number prints as the text "null" after the prefix, because Java string
        // concatenation turns null into that text.
        helper.setText(R.id.tv_account, "账号: "+item.getAlipay_number());
        helper.getView(R.id.img_type).setBackgroundResource(R.drawable.pay_ico_alipay);
        helper.setText(R.id.tv_real_name,item.getUser_real_name());
    }
}
