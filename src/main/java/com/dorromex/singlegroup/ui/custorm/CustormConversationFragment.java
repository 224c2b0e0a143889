/*
 * Makes the parent conversation fragment report the open account type.
 */
package com.dorromex.singlegroup.ui.custorm;

import com.alibaba.mobileim.YWAccountType;

public class CustormConversationFragment extends CustormWxConversationFragment{
    @Override
    public YWAccountType getAccountType() {
        return YWAccountType.open;
    }
}
