/*
 * Holds the id, thumbnail and nickname of one found user as strings, which the class only reads.
 */
package com.dorromex.singlegroup.ui.home.search;

/**
 * One result of /User/Friend/searchFriends.
 */
public class SearchUserBean {

    private String user_id;
    private String user_logo_thumb;
    private String user_nick_name;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }
}
