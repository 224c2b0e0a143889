/*
 * Stand-in for the Alibaba IM kit's contact service. The stand-in keeps no profiles, so a
 * contact's shown name is unknown (null) and the kit shows its user id; profiles never change.
 */
package com.alibaba.mobileim.contact;

public class IYWContactService {

    private final String appKey;

    public IYWContactService(String appKey) {
        this.appKey = appKey;
    }

    public static IYWContact contact(final String userId, final String appKey) {
        return new IYWContact() {
            @Override
            public String getUserId() {
                return userId;
            }

            @Override
            public String getAppKey() {
                return appKey;
            }

            @Override
            public String getShowName() {
                return null;
            }
        };
    }

    public IYWContact getContactProfileInfo(String userId, String appKey) {
        return contact(userId, appKey);
    }

    public IYWContact getWXIMContact(String userId) {
        return contact(userId, appKey);
    }

    public void addProfileUpdateListener(Object listener) {
    }

    public void removeProfileUpdateListener(Object listener) {
    }
}
