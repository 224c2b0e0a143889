/*
 * Callback contract that receives the IYWContact entries chosen once a contact selection
 * completes.
 */
package com.dorromex.singlegroup.ui.message;

import com.alibaba.mobileim.contact.IYWContact;

import java.util.List;

public interface ISelectContactListener {
    public void onSelectCompleted(List<IYWContact> selectedContacts);
}
