/*
 * Gson fills one row into these fields by key. Every field is a string, including height, weight
 * and birthday, so numeric or date use needs parsing first.
 */
package com.dorromex.singlegroup.matchmaker.mine.iexamine;

/**
 * One join application or invitation of the applyInviteList response. Field names follow the
 * response keys.
 */
public class ExamineBean {
    /**
     * A separate key from user_id; the two are kept apart.
     */
    private String id;
    private String user_id;
    private String user_nick_name;
    private String user_birthday;
    private String height;
    private String weight;
    private String user_logo_thumb;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public String getUser_birthday() {
        return user_birthday;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }
}
