/*
 * Stand-in for the Alibaba IM kit's YWIMKit: one signed-in user's entry to the IM services.
 */
package com.alibaba.mobileim;

public class YWIMKit {

    private final String userId;
    private final String appKey;
    private final IYWLoginService loginService;

    YWIMKit(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
        this.loginService = new IYWLoginService(this);
    }

    public String getUserId() {
        return userId;
    }

    public String getAppKey() {
        return appKey;
    }

    public IYWLoginService getLoginService() {
        return loginService;
    }
}
