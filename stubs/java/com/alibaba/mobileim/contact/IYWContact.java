/*
 * Stand-in for the Alibaba IM kit's contact.
 */
package com.alibaba.mobileim.contact;

public interface IYWContact {

    String getUserId();

    String getAppKey();

    String getShowName();
}
