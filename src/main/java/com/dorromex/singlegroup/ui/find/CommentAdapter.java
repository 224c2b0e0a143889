/*
 * Turns a list of post comments into rows that show the commenter's avatar, nickname, time and
 * text, plus the reply target's nickname when there is one. setData keeps the caller's list by
 * reference and refreshes, so a caller that edits that list and calls notifyDataSetChanged sees
 * the change. Tapping an avatar opens the commenter's profile screen.
 */
package com.dorromex.singlegroup.ui.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.home.freelove.PersonalDataActivity;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.widget.RoundImageView;

import java.util.List;

public class CommentAdapter extends BaseAdapter {
    /**
     * Held as an Activity because rows are inflated through it and the avatar click starts a new
     * activity from it.
     */
    private Activity mContext;
    private List<CircleDetailBean.CommentBean> mData;

    public CommentAdapter(Activity ctx) {
        this.mContext = ctx;
    }

    public void setData(List<CircleDetailBean.CommentBean> data){
        this.mData=data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setData, or after setData with a null list, the adapter reports no rows.
        if(mData==null){
            return 0;
        }
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        // The position must lie between 0 and getCount() minus 1, or List.get throws.
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids shift when a comment is removed.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A fresh row view is always inflated; recycled views are not reused
        if (true) {
            holder = new ViewHolder();
            convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.adapter_comment, null);
            holder.tv_time = (TextView) convertView
                    .findViewById(R.id.tv_time);
            holder.tv_content = (TextView) convertView
                    .findViewById(R.id.tv_content);
            holder.tv_huifu = (TextView) convertView
                    .findViewById(R.id.tv_huifu);
            holder.tv_name = (TextView) convertView
                    .findViewById(R.id.tv_name);
            holder.tv_reply_user_nick_name = (TextView) convertView
                    .findViewById(R.id.tv_reply_user_nick_name);
            holder.user_pic = (RoundImageView) convertView
                    .findViewById(R.id.user_pic);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CircleDetailBean.CommentBean bank = mData.get(i);
        // A null entry leaves the freshly inflated row with its layout defaults.
        if (bank != null) {
            String user_nick_name = bank.getUser_nick_name();
            String reply_user_nick_name = bank.getReply_user_nick_name();
            // The reply label appears only when both nicknames are non-empty, and a reply nickname
            // N is shown as "N :" before the content. The content text is set in either case.
            if(TextUtils.isEmpty(user_nick_name) || TextUtils.isEmpty(reply_user_nick_name)){
                holder.tv_reply_user_nick_name.setVisibility(View.GONE);
                holder.tv_content.setText(bank.getComment_content());
            }else{
                holder.tv_reply_user_nick_name.setVisibility(View.VISIBLE);
                holder.tv_huifu.setVisibility(View.VISIBLE);
                holder.tv_reply_user_nick_name.setText(reply_user_nick_name+" :");
                holder.tv_content.setText(bank.getComment_content());
            }

            holder.tv_name.setText(bank.getUser_nick_name());
            holder.tv_time.setText(bank.getCreate_time());
            XImage.loadImage(holder.user_pic,bank.getUser_logo_thumb());

            // Each row gets its own listener holding that row's comment, which passes the
            // commenter's user id as the "user_id" extra.
            holder.user_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext,PersonalDataActivity.class);
                    intent.putExtra("user_id",bank.getUser_id());
                    mContext.startActivity(intent);
                }
            });
        }

        return convertView;
    }

    /**
     * Holds the row's child views, which are found right after inflation.
     */
    private static class ViewHolder {
        TextView tv_time;
        TextView tv_content;
        TextView tv_huifu;
        TextView tv_name;
        RoundImageView user_pic;
        TextView tv_reply_user_nick_name;
    }
}
