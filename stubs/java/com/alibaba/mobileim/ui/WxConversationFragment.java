/*
 * Stand-in for the Alibaba IM kit's own conversation list: one row per conversation (the other
 * side, the unread count and the latest message); a tap opens the chat. Its arguments name the kit.
 */
package com.alibaba.mobileim.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.IYWConversationListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.utility.AccountInfoTools;

public class WxConversationFragment extends Fragment implements IYWConversationListener {

    private YWIMKit kit;
    private ArrayAdapter<String> rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kit = YWAPI.getIMKitInstance(getArguments().getString("userId"), getArguments().getString("appKey"));
        rows = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        ListView list = new ListView(getActivity());
        list.setAdapter(rows);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String conversationId = kit.getConversationService().getConversationList().get(position).getConversationId();
                startActivity(kit.getChattingActivityIntent(AccountInfoTools.getShortUserID(conversationId),
                        AccountInfoTools.getAppkeyFromUserId(conversationId)));
            }
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        kit.getConversationService().addConversationListener(this);
        onItemUpdated();
    }

    @Override
    public void onPause() {
        super.onPause();
        kit.getConversationService().removeConversationListener(this);
    }

    @Override
    public void onItemUpdated() {
        rows.clear();
        for (YWConversation conversation : kit.getConversationService().getConversationList()) {
            String unread = conversation.getUnreadCount() > 0 ? " (" + conversation.getUnreadCount() + ")" : "";
            rows.add(AccountInfoTools.getShortUserID(conversation.getConversationId()) + unread + "\n" + conversation.getLatestContent());
        }
    }
}
