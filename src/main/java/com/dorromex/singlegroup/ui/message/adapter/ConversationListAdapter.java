package com.dorromex.singlegroup.ui.message.adapter;

import android.support.v4.app.FragmentActivity;

import com.alibaba.mobileim.conversation.YWConversation;
import com.dorromex.singlegroup.ui.custorm.CustormConversationAdapter;

import java.util.List;

/**
 * 会话列表 of MyMessageFragment: the same rows as the conversation tab's list.
 */
public class ConversationListAdapter extends CustormConversationAdapter {

    public ConversationListAdapter(List<YWConversation> list, FragmentActivity activity) {
        super(null, activity, list, null);
    }
}
