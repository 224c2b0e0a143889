package com.dorromex.singlegroup.ui.home.freelove;

/**
 * One row of /User/User/home_page: a user (user_ad 1) or an advert, whose link comes in
 * user_birthday.
 */
public class HomeAllBean {

    private String user_id;
    private String user_logo_thumb;
    private String user_age;
    private String user_birthday;
    private int user_ad;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }

    public String getUser_age() {
        return user_age;
    }

    public String getUser_birthday() {
        return user_birthday;
    }

    public int getUser_ad() {
        return user_ad;
    }
}
