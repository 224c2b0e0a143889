package com.dorromex.singlegroup.ui.message;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.mobileim.aop.ChattingPageOperation;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.dorromex.singlegroup.ui.message.gift.GiftListActivity;

/**
 * 聊天页面的自定义操作: the chat page's gift button opens the gift shop for the other side of the
 * open conversation; MyBroadCastReceiver2 sends the gift chosen there into that conversation.
 */
public class ChattingOperationCustomSample extends ChattingPageOperation {

    /** The conversation whose gift shop was opened last. */
    private static YWConversation giftConversation;

    @Override
    public String getOperationName() {
        return "礼物";
    }

    @Override
    public void onOperationClick(Activity chattingPage, YWConversation conversation) {
        giftConversation = conversation;
        Intent intent = new Intent(chattingPage, GiftListActivity.class);
        intent.putExtra("user_emchat_name", ((YWP2PConversationBody) conversation.getConversationBody()).getContact().getUserId());
        chattingPage.startActivity(intent);
    }

    /**
     * 收到礼物商城的"gift"广播后，把礼物作为自定义消息发出
     */
    public static class MyBroadCastReceiver2 extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String giftName = intent.getStringExtra("gift_name");
            CustomMessageBody body = new CustomMessageBody(giftName, intent.getStringExtra("gift_img"), "gift");
            body.setContent(intent.getStringExtra("gift_img"));
            body.setSummary("[礼物]" + giftName);
            giftConversation.sendMessage(YWMessage.createCustomMessage(body));
        }
    }
}
