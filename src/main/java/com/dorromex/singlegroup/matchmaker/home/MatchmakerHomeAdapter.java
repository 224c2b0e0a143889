/*
 * Binds each matchmaker row of the home list: it loads the cover photo and avatar through XImage,
 * fills the text fields from a MatchmakerHomeBean, rebuilds a stacked row of small avatars, and
 * picks the like icon from is_love. The fragment that owns the list handles the child clicks
 * registered at the end of convert.
 */
package com.dorromex.singlegroup.matchmaker.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.widget.PileLayout;
import com.dorromex.singlegroup.widget.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MatchmakerHomeAdapter extends BaseQuickAdapter<MatchmakerHomeBean, BaseViewHolder> {

    Context context;

    public MatchmakerHomeAdapter(List<MatchmakerHomeBean> data, Context context) {
        super(R.layout.homematch_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchmakerHomeBean item) {
        XImage.loadImage((RoundImageView) helper.getView(R.id.circle_image), item.getFirst_photo());
        XImage.loadImage3((CircleImageView) helper.getView(R.id.headerimg), item.getUser_logo_thumb());
        helper.setText(R.id.tv_nickname, item.getUser_nick_name()).setText(R.id.tv_time, item.getUser_lastlogin_time());
        helper.setText(R.id.tv_number, item.getLower_level_count());
        // Concatenating with an empty string passes a CharSequence, because a bare int would
        // select BaseViewHolder's overload that treats it as a string resource id.
        helper.setText(R.id.tv_love_count, item.getLove_count() + "");
        helper.setText(R.id.tv_jidui, item.getPairing_number()+"对");
        LayoutInflater inflater = LayoutInflater.from(context);
        PileLayout pileLayout = helper.getView(R.id.pile_layout);
        pileLayout.vertivalSpace = 5.0F;
        pileLayout.pileWidth = -5.0F;
        // Rows are recycled, so the avatars added for the previously bound item must be removed
        // before this item's avatars are added.
        pileLayout.removeAllViews();
        for (int i = 0; i < item.getLower_level_logo().size(); i++) {
            // Inflating with the parent but attachToRoot false gives the view layout params from
            // PileLayout without attaching it twice; the root of item_praise must be a
            // CircleImageView for the cast.
            CircleImageView circleImageView = (CircleImageView) inflater.inflate(R.layout.item_praise, pileLayout, false);
            XImage.loadImage3(circleImageView, item.getLower_level_logo().get(i));
            pileLayout.addView(circleImageView);
        }
        ImageView iv_like = (ImageView) helper.getView(R.id.iv_like);
            // An is_love of 0 shows home_icon_like, and any other value shows home_icon_like_nor.
            if (item.getIs_love()==0){
                iv_like.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_icon_like));
            }else {
                iv_like.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_icon_like_nor));
            }
        helper.addOnClickListener(R.id.iv_like).addOnClickListener(R.id.tv_love_count);
    }
}
