/*
 * Binds one "related to me" record to an item_relate_me row: the sender's avatar, nickname and
 * time, then either the comment text or the iv_zan icon as chosen by code, and a preview of the
 * post as an image or as text. Tapping the avatar opens that user's profile screen with the
 * record's user_id.
 */
package com.dorromex.singlegroup.ui.find.relatetome;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.home.freelove.PersonalDataActivity;
import com.dorromex.singlegroup.util.XImage;

import java.util.List;

public class RelateToMeAdapter extends BaseQuickAdapter<RelateToMeBean, BaseViewHolder> {
    private Activity context;
    public RelateToMeAdapter(List<RelateToMeBean> data, Activity context) {
        super(R.layout.item_relate_me, data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, final RelateToMeBean item) {
        ImageView iv_logo=helper.getView(R.id.rv_user_loge);
        XImage.loadImage(iv_logo,item.getUser_logo());
        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures item, so it opens the profile of the user in the record
                // this row was last bound to.
                Intent intent = new Intent(mContext, PersonalDataActivity.class);
                intent.putExtra("user_id", item.getUser_id());
                mContext.startActivity(intent);
            }
        });
        helper.setText(R.id.tv_user_nick_name,item.getUser_nick_name());
        helper.setText(R.id.tv_time,item.getCreate_time());

        // Code 1 shows the comment text and hides iv_zan; every other code, including 0, hides the
        // text and shows iv_zan.
        switch (item.getCode()){
            case 1:
                helper.getView(R.id.iv_zan).setVisibility(View.GONE);
                helper.getView(R.id.tv_comment_content).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_comment_content,item.getComment_content());
                break;
            default:
                helper.getView(R.id.iv_zan).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_comment_content).setVisibility(View.GONE);
                break;

        }


        // A non-empty image URL shows the post image; a null or empty one falls back to the post's
        // text.
        if(!TextUtils.isEmpty(item.getCommunity_image_url())){
            ImageView iv_community_image=helper.getView(R.id.iv_community_image);
            iv_community_image.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_community_content).setVisibility(View.GONE);
            XImage.loadImage(iv_community_image,item.getCommunity_image_url());
        }else{
            helper.getView(R.id.iv_community_image).setVisibility(View.GONE);
            TextView tv_community_content= helper.getView(R.id.tv_community_content);
            tv_community_content.setVisibility(View.VISIBLE);
            tv_community_content.setText(item.getCommunity_content());
        }


    }
}
