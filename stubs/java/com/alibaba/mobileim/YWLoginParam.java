/*
 * Stand-in for the Alibaba IM kit's YWLoginParam.
 */
package com.alibaba.mobileim;

/**
 * Stores the given user id and password exactly as passed.
 */
public class YWLoginParam {

    final String userId;
    final String password;

    private YWLoginParam(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }

    public static YWLoginParam createLoginParam(String userId, String password) {
        return new YWLoginParam(userId, password);
    }
}
