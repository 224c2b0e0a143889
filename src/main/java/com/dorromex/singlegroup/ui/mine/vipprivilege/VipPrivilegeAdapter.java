/*
 * Fills each privilege row. It picks an icon from vip_type_id and sets the name and description.
 * Tapping the row opens PayListActivity with the item's id, type id, name and money, plus the type
 * and jump values given to the constructor.
 */
package com.dorromex.singlegroup.ui.mine.vipprivilege;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.mine.pay.PayListActivity;

import java.util.List;

public class VipPrivilegeAdapter extends BaseQuickAdapter<VipPrivilegeBean, BaseViewHolder> {

    Context context;
    int type;
    int jump;
    /**
     * The adapter never reads type or jump itself; it only forwards them as intent extras when a
     * row is tapped.
     */
    public VipPrivilegeAdapter(int layoutResId, List<VipPrivilegeBean> data, Context context, int type ,int jump) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
        this.jump = jump;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VipPrivilegeBean item) {

        // Ids 1 to 4 each choose one icon. Any other id leaves the image view as it is, so a
        // reused row keeps whatever icon it showed before.
        switch (item.getVip_type_id()) {
            case 1:
                ((ImageView)helper.getView(R.id.iv_vip_icon)).setImageResource(R.mipmap.vip_icon_allchat);
                break;

            case 2:
                ((ImageView)helper.getView(R.id.iv_vip_icon)).setImageResource(R.mipmap.vip_icon_red);
                break;

            case 3:
                ((ImageView)helper.getView(R.id.iv_vip_icon)).setImageResource(R.mipmap.vip_icon_reallove);
                break;

            case 4:
                ((ImageView)helper.getView(R.id.iv_vip_icon)).setImageResource(R.mipmap.vip_icon_freelove);
                break;
        }

        helper.setText(R.id.tv_vip_name, item.getName());
        helper.setText(R.id.tv_vip_desc, item.getDesc());

        // The listener is set again on every bind. It captures this row's item, which is why item
        // is declared final, so each click sends that item's values.
        helper.getView(R.id.ll_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PayListActivity.class);

                intent.putExtra("type", type);
                intent.putExtra("id", item.getId());
                intent.putExtra("jump",jump);
                intent.putExtra("vip_type_id", item.getVip_type_id());
                intent.putExtra("name", item.getName());
                intent.putExtra("money", item.getMoney());

                // The activity starts from the context given to the constructor, which here is the
                // privilege activity.
                context.startActivity(intent);
            }
        });
    }
}
