/*
 * Binds each post of a feed list to one item_circle_friends row, filling its text fields, address
 * row, like icon, avatar and either a video thumbnail or an image grid. Each row takes one of
 * three cases by comparing the post's user id with the logged-in user from AccountUtils: the
 * user's own post, a post with no user id (shown as an ad), or another user's post. Each case sets
 * which controls show and where a tap on the row leads. Taps on tv_delete2 and iv_like go to the
 * hosting screen's item-child listener, while every other tap starts an activity here with a
 * community_id, url, path or user_id extra.
 */
package com.dorromex.singlegroup.ui.find.countrywide.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.find.CircleDetailActivity;
import com.dorromex.singlegroup.ui.find.mynote.MyNoteActivity;
import com.dorromex.singlegroup.ui.find.mynote.ReportActivity;
import com.dorromex.singlegroup.ui.find.postmessage.videoplay.VideoPlayActivity;
import com.dorromex.singlegroup.ui.home.freelove.PersonalDataActivity;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.widget.RoundImageView;
import com.dorromex.singlegroup.widget.WebViewActivity;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CircleFriendsAdapter extends BaseQuickAdapter<PostMessageBean, BaseViewHolder> {

    /**
     * Used both to read the stored account on every bind and to start every target activity from
     * the click listeners.
     */
    private Activity context;

    public CircleFriendsAdapter(List<PostMessageBean> data, Activity context) {
        // BaseQuickAdapter inflates this layout for each row and calls convert once per bound
        // position.
        super(R.layout.item_circle_friends, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PostMessageBean item) {
        // addOnClickListener sends taps on the delete and like controls to the adapter's
        // OnItemChildClickListener, so the host decides what they do.
        helper.setText(R.id.user_name, item.getUser_nick_name())
                .setText(R.id.item_time, item.getCreate_time())
                .setText(R.id.view_content, item.getCommunity_content())
                .setText(R.id.tv_address, item.getCommunity_address())
                .setText(R.id.sum_good, item.getLike_count())
                .setText(R.id.sum_comment, item.getComment_count())
                .addOnClickListener(R.id.tv_delete2).addOnClickListener(R.id.iv_like);

        // Both branches are needed because rows are recycled: a row whose address was hidden for
        // one post must be shown again for the next.
        if(TextUtils.isEmpty(item.getCommunity_address())){
            helper.getView(R.id.ll_address).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.ll_address).setVisibility(View.VISIBLE);
        }
        // Calling equals on the account id means a post whose user id is null fails this test and
        // falls to the ad check below instead of throwing.
        String id= AccountUtils.getUser(context).getUser_id();
        if(id.equals(item.getUser_id())){
            helper.getView(R.id.layout_zan_pinglun).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_time).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_guanggao).setVisibility(View.GONE);
            helper.getView(R.id.tv_delete).setVisibility(View.GONE);
            // On the user's own posts the host-handled delete control shows, and the report
            // control tv_delete is hidden.
            helper.getView(R.id.tv_delete2).setVisibility(View.VISIBLE);
            helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent= new Intent(context, CircleDetailActivity.class);
                     intent.putExtra("community_id",item.getCommunity_id());
                    context.startActivity(intent);

                }
            });
        }else if(TextUtils.isEmpty(item.getUser_id())){//广告
            // A post without a user id is drawn as an ad: counts, time and both delete controls
            // are hidden, and tv_guanggao is shown.
            helper.getView(R.id.layout_zan_pinglun).setVisibility(View.GONE);
            helper.getView(R.id.item_time).setVisibility(View.GONE);
            helper.getView(R.id.tv_guanggao).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_delete).setVisibility(View.GONE);
            helper.getView(R.id.tv_delete2).setVisibility(View.GONE);
            helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,WebViewActivity.class);
                    // The ad row reuses the video URL field as the page address for the web view.
                    intent.putExtra("url",item.getCommunity_video_url());
                    context.startActivity(intent);
                }
            });
        }else{
            helper.getView(R.id.layout_zan_pinglun).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_time).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_guanggao).setVisibility(View.GONE);
            // On other users' posts tv_delete shows, and its listener below opens the report
            // screen.
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_delete2).setVisibility(View.GONE);
            helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent= new Intent(context, CircleDetailActivity.class);
                     intent.putExtra("community_id",item.getCommunity_id());
                    context.startActivity(intent);
                }
            });
        }
        // Sign "1" marks a post the user has liked; any other value draws the unliked icon.
        if (item.getSign().equals("1")){
            helper.getView(R.id.iv_like).setBackgroundResource(R.drawable.social_icon_good_s);
        }else{
            helper.getView(R.id.iv_like).setBackgroundResource(R.drawable.social_icon_good_n);
        }


        RelativeLayout rel=(RelativeLayout) helper.getView(R.id.rel_video);
        // The avatar is loaded for every row, including ads.
        XImage.loadImage((RoundImageView) helper.getView(R.id.user_pic), item.getUser_logo_thumb());

        NineGridView nineGridView = (NineGridView) helper.getView(R.id.custom_gridview);
        ImageView img=(ImageView)helper.getView(R.id.img_video);
        // Only type "2" is drawn as a video; every other type value goes to the image grid.
        if(item.getCommunity_type().equals("2")){//显示视频
            rel.setVisibility(View.VISIBLE);
            nineGridView.setVisibility(View.GONE);
            // Kept final so the thumbnail's click listener can pass it to the player as the "path"
            // extra.
            final String community_video_url = item.getCommunity_video_url();
            // 视频缩略图
            String community_video_thumb = item.getCommunity_video_thumb();

            XImage.loadImageWithfitCenter(img,community_video_thumb);

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoPlayActivity.class);
                    intent.putExtra("path",community_video_url);
                    context.startActivity(intent);
                }
            });

        }else{//显示图片
            rel.setVisibility(View.GONE);
            nineGridView.setVisibility(View.VISIBLE);

            // The grid shown just above is hidden again when the post has no images, so no empty
            // grid is drawn.
            if (item.getImages() == null || item.getImages().size() <= 0) {
                nineGridView.setVisibility(View.GONE);
            } else {
                nineGridView.setVisibility(View.VISIBLE);
                // Each URL serves as both the thumbnail and the full-size image for the preview.
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                for (String info : item.getImages()) {
                    ImageInfo imageInfo1 = new ImageInfo();
                    imageInfo1.setThumbnailUrl(info);
                    imageInfo1.setBigImageUrl(info);
                    imageInfo.add(imageInfo1);
                }
                // NineGridViewClickAdapter gives the grid its tap-to-preview behaviour over these
                // images.
                NineGridViewClickAdapter nineGridViewAdapter = new NineGridViewClickAdapter(context,imageInfo);
                nineGridView.setAdapter(nineGridViewAdapter);
                // Default aspect ratio for a single image, replaced below when the post has
                // exactly one image.
                nineGridView.setSingleImageRatio(0.5f);

                if (item.getImages() != null && item.getImages().size() == 1) {
                    // The multiplication by 1.0f forces float division: a width of "800" and a
                    // height of "600" give about 1.33 instead of the integer result 1.
                    nineGridView.setSingleImageRatio(Integer.parseInt(item.getImages_width())*1.0f / Integer.parseInt(item.getImages_height()));
                }
                // setImageLoader is static, so this loader serves every NineGridView; returning
                // null from getCacheImage supplies no cached bitmap.
                NineGridView.setImageLoader(new NineGridView.ImageLoader() {
                    @Override
                    public void onDisplayImage(Context context, ImageView imageView, String url) {
                        XImage.loadImage2(imageView, url);
                    }

                    @Override
                    public Bitmap getCacheImage(String url) {
                        return null;
                    }
                });
            }
        }
        // The comment icon opens the same detail screen as a tap on the row.
        helper.getView(R.id.iv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(context, CircleDetailActivity.class);
                intent.putExtra("community_id",item.getCommunity_id());
                context.startActivity(intent);
            }
        });

        // Set on every row, but the control is only visible on other users' posts, so only those
        // rows can reach the report screen.
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到举报页面
                Intent intent = new Intent(context, ReportActivity.class);
                intent.putExtra("community_id",item.getCommunity_id());
                context.startActivity(intent);
            }
        });


        helper.getView(R.id.user_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ownership is checked again at click time: the user's own avatar opens
                // MyNoteActivity with no extras, and any other avatar opens that user's profile.
                if (AccountUtils.getUser(context).getUser_id().equals(item.getUser_id())){
                    Intent intent = new Intent(context, MyNoteActivity.class);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, PersonalDataActivity.class);
                    intent.putExtra("user_id",item.getUser_id());
                    context.startActivity(intent);
                }
            }
        });

    }


}
