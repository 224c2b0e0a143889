package com.dorromex.singlegroup.matchmaker.mine.follow;

/**
 * One followed matchmaker of the userLike response (type 3). Field names follow the response keys.
 */
public class FollowBean {
    private String other_user_id;
    private String user_nick_name;
    private String user_logo_thumb;

    public String getOther_user_id() {
        return other_user_id;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }
}
