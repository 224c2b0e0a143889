/*
 * A ListView adapter over IM conversations. getView inflates a row or reuses one, then fills it
 * from the conversation at that position. The pinned tint shows only after
 * setTopConversationDividerEnable(true). setList swaps the backing list without refreshing, so
 * callers follow it with notifyDataSetChanged or notifyDataSetChangedWithAsyncLoad.
 */
package com.dorromex.singlegroup.ui.custorm;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.utility.AccountInfoTools;
import com.dorromex.singlegroup.R;

import java.util.List;

/**
 * 会话列表的适配器: one row per conversation with the other side, the latest message and the
 * unread count; pinned conversations are tinted.
 */
public class CustormConversationAdapter extends BaseAdapter {

    private final Activity activity;
    private List<YWConversation> list;
    /**
     * False until setTopConversationDividerEnable(true), so pinned rows start untinted.
     */
    private boolean topDividerEnable;

    public CustormConversationAdapter(CustormWxConversationFragment fragment, Activity activity, List<YWConversation> list, YWIMKit imKit) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against parent but not attached, so the row gets the parent's layout params
            // and the ListView adds it itself.
            convertView = activity.getLayoutInflater().inflate(R.layout.item_conversation, parent, false);
        }
        // Unlike getCount, this assumes a non-null list, which holds because getView is only asked
        // for positions below getCount.
        YWConversation conversation = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(AccountInfoTools.getShortUserID(conversation.getConversationId()));
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(conversation.getLatestContent());
        TextView unread = convertView.findViewById(R.id.tv_unread);
        unread.setText(String.valueOf(conversation.getUnreadCount()));
        // Rows are reused, so visibility is set both ways. A count of 0 hides a badge left over
        // from an earlier row.
        unread.setVisibility(conversation.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        // Set in both branches for the same reason, so a reused pinned row does not keep its tint.
        convertView.setBackgroundResource(topDividerEnable && conversation.isTop() ? R.color.conversation_top : R.color.color_white);
        return convertView;
    }

    public void asyncPreLoadConversationName() {
    }

    public void setTopConversationDividerEnable(boolean enable) {
        topDividerEnable = enable;
    }

    /** The adapter adds no header rows. */
    public int getRealPosition(int position) {
        return position;
    }

    public void recycle() {
    }

    public void notifyDataSetChangedWithAsyncLoad() {
        // Refreshes synchronously on the calling thread, which is what makes a new list from
        // setList appear.
        notifyDataSetChanged();
    }

    public List<YWConversation> getList() {
        return list;
    }

    public void setList(List<YWConversation> list) {
        // Only replaces the reference; the next notify call redraws.
        this.list = list;
    }

    public void loadAsyncTask() {
    }

    public void setMax_visible_item_count(int count) {
    }
}
