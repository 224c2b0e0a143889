/*
 * Stand-in for the Alibaba IM kit's contact-list listener.
 */
package com.alibaba.mobileim.lib.presenter.contact;

public interface IContactListListener {

    void onChange(int type);

    void onSyncContactsComplete();

    void onDeleteContact(String[] ids);
}
