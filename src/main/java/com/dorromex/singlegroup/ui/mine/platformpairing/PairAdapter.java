/*
 * Binds each PairBean into a grid cell. The image is sized as a square a third of the screen width
 * less 30 dp, the user's thumbnail is loaded into it, the age is shown on a styled badge, and a
 * tap opens PersonalDataActivity for that user.
 */
package com.dorromex.singlegroup.ui.mine.platformpairing;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.home.freelove.PersonalDataActivity;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.util.currency.ScreenUtils;
import com.dorromex.singlegroup.util.currency.SizeUtils;
import com.dorromex.singlegroup.widget.RoundImageView;

import java.util.List;

public class PairAdapter extends BaseQuickAdapter<PairBean,BaseViewHolder> {
    public PairAdapter(List<PairBean> data) {
        super(R.layout.homeall_item,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final PairBean item) {
        View layout_item=helper.getView(R.id.layout_item);
        View img=helper.getView(R.id.img);
        ViewGroup.LayoutParams itemLayoutParams = layout_item.getLayoutParams();
        ViewGroup.LayoutParams imgLayoutParams = img.getLayoutParams();
        // three square images per row
        imgLayoutParams.width=(ScreenUtils.getScreenWidth()- SizeUtils.dp2px(30))/3;
        // Example: on a 1080 px screen at 3x density, 30 dp is 90 px, so each side is (1080 - 90)
        // / 3 = 330 px.
        imgLayoutParams.height=imgLayoutParams.width;
        img.setLayoutParams(imgLayoutParams);
        // The cell is 15.5 dp taller than the image to leave space below it.
        itemLayoutParams.height=imgLayoutParams.height+ SizeUtils.dp2px(15.5f);
        layout_item.setLayoutParams(itemLayoutParams);
        XImage.loadImage(((RoundImageView)img),item.getUser_logo_thumb());
        TextView tv_age=helper.getView(R.id.tv_age);
        // age is a String, so its text is shown as it is; an int here would be taken as a resource
        // id.
        helper.setText(R.id.tv_age,item.getAge());
        // Background and text colour are set on every bind, so each reused cell gets the same
        // badge styling.
        tv_age.setBackground(mContext.getResources().getDrawable(R.drawable.bg_homeitem));
        tv_age.setTextColor(Color.rgb(212,107,252));

        layout_item.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, PersonalDataActivity.class);
                // user_id is sent as a String extra, so the receiving screen has to read it with
                // getStringExtra.
                intent.putExtra("user_id",String.valueOf(item.getUser_id()));
                mContext.startActivity(intent);
            }
        });
    }
}
