/*
 * Same user-grid binding as HomeCollectAdapter, plus sizing of each cell from the screen width.
 * The thumbnail becomes a square one third of (screen width minus 30dp), and the cell is 15.5dp
 * taller than the image. What a tap opens depends on getUser_ad() and on whether a user is logged
 * in.
 */
package com.dorromex.singlegroup.ui.home.freelove;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.mine.login.LoginActivity;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.util.currency.ScreenUtils;
import com.dorromex.singlegroup.util.currency.SizeUtils;
import com.dorromex.singlegroup.widget.RoundImageView;
import com.dorromex.singlegroup.widget.WebViewActivity;

import java.util.List;

public class HomeAllAdapter extends BaseQuickAdapter<HomeAllBean, BaseViewHolder> {

    public HomeAllAdapter(List<HomeAllBean> data) {
        super(R.layout.homeall_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeAllBean item) {
        View layout_item = helper.getView(R.id.layout_item);
        View img = helper.getView(R.id.img);

        ViewGroup.LayoutParams layoutParams = layout_item.getLayoutParams();
        ViewGroup.LayoutParams layoutParams1 = img.getLayoutParams();
        // For example, a 1080px screen at density 3 gives (1080 - 90) / 3 = 330px per side.
        // Integer division drops any remainder.
        layoutParams1.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 3;
        layoutParams1.height = layoutParams1.width;
        img.setLayoutParams(layoutParams1);
        // The extra 15.5dp is added to the image height, and the cell's height is set from it. The
        // width is left as the layout gives it.
        layoutParams.height = layoutParams1.height + SizeUtils.dp2px(15.5f);
        layout_item.setLayoutParams(layoutParams);

        XImage.loadImage((RoundImageView) img, item.getUser_logo_thumb());

        TextView tv_age = helper.getView(R.id.tv_age);
        if (item.getUser_ad() == 1) {
            helper.setText(R.id.tv_age, item.getUser_age());
            tv_age.setBackground(mContext.getResources().getDrawable(R.drawable.bg_homeitem));
            tv_age.setTextColor(Color.rgb(212, 107, 252));

            layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AccountUtils.getUser(mContext) == null) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, PersonalDataActivity.class);
                        // The profile screen reads "user_id".
                        intent.putExtra("user_id",item.getUser_id());
                        mContext.startActivity(intent);
                    }
                }
            });
        } else {
            helper.setText(R.id.tv_age, item.getUser_age());
            tv_age.setBackground(mContext.getResources().getDrawable(R.drawable.bg_homeitem_ad));
            tv_age.setTextColor(Color.WHITE);

            layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AccountUtils.getUser(mContext) == null) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        // The value of getUser_birthday() is passed as the "url" extra for the web
                        // view.
                        intent.putExtra("url", item.getUser_birthday());
                        mContext.startActivity(intent);
                    }
                }
            });
        }


    }
}
