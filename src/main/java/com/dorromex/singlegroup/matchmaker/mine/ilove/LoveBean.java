package com.dorromex.singlegroup.matchmaker.mine.ilove;

/**
 * One row of the userLike and weChatRecord responses: the other user of a like or of a paid
 * WeChat id. Field names follow the response keys.
 */
public class LoveBean {
    private String user_id;
    private String other_user_id;
    private String user_nick_name;
    private String introduction;
    private String user_logo_thumb;

    public String getUser_id() {
        return user_id;
    }

    public String getOther_user_id() {
        return other_user_id;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }
}
