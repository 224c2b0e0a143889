/*
 * Binds each HomeAllBean to a grid cell that shows the user's thumbnail and age, and sets what a
 * tap does. The cell's look and tap target depend on getUser_ad(). When no user is stored by
 * AccountUtils, every tap opens the login screen.
 */
package com.dorromex.singlegroup.ui.home.collect;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.home.freelove.HomeAllBean;
import com.dorromex.singlegroup.ui.home.freelove.PersonalDataActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginActivity;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.widget.RoundImageView;
import com.dorromex.singlegroup.widget.WebViewActivity;

import java.util.List;

public class HomeCollectAdapter extends BaseQuickAdapter<HomeAllBean, BaseViewHolder> {

    public HomeCollectAdapter(List<HomeAllBean> data) {
        super(R.layout.homecollect_item, data);
    }

    /**
     * Runs for every bound or recycled cell, so the background, text color and click listener are
     * set again in both branches. A recycled cell therefore never keeps the other branch's styling
     * or target.
     */
    @Override
    protected void convert(BaseViewHolder helper, final HomeAllBean item) {
        XImage.loadImage((RoundImageView) helper.getView(R.id.img), item.getUser_logo_thumb());

        TextView tv_age = helper.getView(R.id.tv_age);
        // Only a value of exactly 1 takes the purple-text branch that opens a profile. Any other
        // value, such as 0, takes the white-text branch that opens a web page.
        if (item.getUser_ad() == 1) {
            helper.setText(R.id.tv_age, item.getUser_age());
            tv_age.setBackground(mContext.getResources().getDrawable(R.drawable.bg_homeitem));
            tv_age.setTextColor(Color.rgb(212, 107, 252));

            helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login check runs at tap time, not at bind time, so a login made after
                    // the list was drawn takes effect without a rebind.
                    if (AccountUtils.getUser(mContext) == null) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, PersonalDataActivity.class);
                        // PersonalDataActivity reads the profile to show from the "user_id" extra.
                        intent.putExtra("user_id", item.getUser_id());
                        mContext.startActivity(intent);
                    }
                }
            });
        } else {
            helper.setText(R.id.tv_age, item.getUser_age());
            tv_age.setBackground(mContext.getResources().getDrawable(R.drawable.bg_homeitem_ad));
            tv_age.setTextColor(Color.WHITE);

            helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AccountUtils.getUser(mContext) == null) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        // The value of getUser_birthday() is passed as the "url" extra that
                        // WebViewActivity loads.
                        intent.putExtra("url", item.getUser_birthday());
                        mContext.startActivity(intent);
                    }
                }
            });
        }


    }
}
