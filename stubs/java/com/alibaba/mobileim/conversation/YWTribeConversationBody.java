/*
 * Stand-in for the Alibaba IM kit's tribe (group) conversation body; the stand-in has no tribes.
 */
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.gingko.model.tribe.YWTribe;

public class YWTribeConversationBody {

    private YWTribe tribe;

    public YWTribe getTribe() {
        return tribe;
    }
}
