/*
 * Stand-in for the Alibaba IM kit's contact manager (the stand-in core has none).
 */
package com.alibaba.mobileim.lib.presenter.contact;

public interface IContactManager {

    void registerContactsListener(IContactListListener listener);

    void unRegisterContactsListener(IContactListListener listener);
}
