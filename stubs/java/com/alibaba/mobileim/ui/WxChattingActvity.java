/*
 * Stand-in for the Alibaba IM kit's chat screen: the conversation's messages, a text box and a send
 * button, plus the app's chat-page operation button when one is bound. Showing the conversation
 * reads its messages. Extras: "owner" (the kit's user), "target" (the other side), "appKey".
 */
package com.alibaba.mobileim.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.aop.AdviceObjectInitUtil;
import com.alibaba.mobileim.aop.ChattingPageOperation;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.IYWConversationListener;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.dorromex.singlegroup.R;

public class WxChattingActvity extends Activity implements Pointcut, IYWConversationListener {

    private IYWConversationService service;
    private String owner;
    private String target;
    private String appKey;
    private ArrayAdapter<String> messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aliwx_chatting);
        owner = getIntent().getStringExtra("owner");
        target = getIntent().getStringExtra("target");
        appKey = getIntent().getStringExtra("appKey");
        service = YWAPI.getIMKitInstance(owner, appKey).getConversationService();
        ((TextView) findViewById(R.id.aliwx_chat_title)).setText(target);
        messages = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.aliwx_chat_messages)).setAdapter(messages);
        final EditText input = (EditText) findViewById(R.id.aliwx_chat_input);
        findViewById(R.id.aliwx_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(input.getText())) {
                    conversation().sendMessage(YWMessage.createTextMessage(input.getText().toString()));
                    input.setText("");
                }
            }
        });
        final Object advice = AdviceObjectInitUtil.initAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT, this);
        Button operation = (Button) findViewById(R.id.aliwx_chat_operation);
        if (advice instanceof ChattingPageOperation) {
            operation.setVisibility(View.VISIBLE);
            operation.setText(((ChattingPageOperation) advice).getOperationName());
            operation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ChattingPageOperation) advice).onOperationClick(WxChattingActvity.this, conversation());
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        service.addConversationListener(this);
        onItemUpdated();
    }

    @Override
    protected void onPause() {
        super.onPause();
        service.removeConversationListener(this);
    }

    @Override
    public void onItemUpdated() {
        YWConversation conversation = conversation();
        messages.clear();
        for (YWMessage message : conversation.getMessages()) {
            messages.add((owner.equals(message.getAuthorId()) ? "我" : target) + ": " + message.getSummary());
        }
        if (conversation.getUnreadCount() > 0) {
            conversation.markRead();
        }
    }

    private YWConversation conversation() {
        return service.conversationWith(target, appKey);
    }
}
