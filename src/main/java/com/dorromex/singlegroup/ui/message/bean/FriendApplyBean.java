/*
 * Holds one friend request: its id, the two user ids involved, its state, source type, message and
 * time, and the applicant's phone, nickname, logo, logo thumbnail and chat account name.
 * friend_state is the only int field and the rest are strings, so ids and times stay as text
 * exactly as they were set. Each field has a matching getter and setter, and toString prints all
 * of them.
 */
package com.dorromex.singlegroup.ui.message.bean;

public class FriendApplyBean {

    private String friend_apply_id;
    private String user_id;
    private String user_friend_id;
    /**
     * Defaults to 0 when never set, and FriendApplyAdapter treats 0 as the agreed state, so a bean
     * without this value shows "已同意".
     */
    private int friend_state;
    private String friend_from_type;
    private String friend_apply_msg;
    private String friend_apply_time;
    private String user_phone;
    private String user_nick_name;
    private String user_logo;
    /**
     * The thumbnail, not user_logo, is what FriendApplyAdapter loads into the row's avatar.
     */
    private String user_logo_thumb;
    private String user_emchat_name;

    /**
     * FriendApplyAdapter's button handler reads this and sends it in the DataSynEvent, so it must
     * be set for the event to identify the request.
     */
    public String getFriend_apply_id() {
        return friend_apply_id;
    }

    public void setFriend_apply_id(String friend_apply_id) {
        this.friend_apply_id = friend_apply_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_friend_id() {
        return user_friend_id;
    }

    public void setUser_friend_id(String user_friend_id) {
        this.user_friend_id = user_friend_id;
    }

    public int getFriend_state() {
        return friend_state;
    }

    public void setFriend_state(int friend_state) {
        this.friend_state = friend_state;
    }

    public String getFriend_from_type() {
        return friend_from_type;
    }

    public void setFriend_from_type(String friend_from_type) {
        this.friend_from_type = friend_from_type;
    }

    public String getFriend_apply_msg() {
        return friend_apply_msg;
    }

    public void setFriend_apply_msg(String friend_apply_msg) {
        this.friend_apply_msg = friend_apply_msg;
    }

    public String getFriend_apply_time() {
        return friend_apply_time;
    }

    public void setFriend_apply_time(String friend_apply_time) {
        this.friend_apply_time = friend_apply_time;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }

    public void setUser_logo_thumb(String user_logo_thumb) {
        this.user_logo_thumb = user_logo_thumb;
    }

    public String getUser_emchat_name() {
        return user_emchat_name;
    }

    public void setUser_emchat_name(String user_emchat_name) {
        this.user_emchat_name = user_emchat_name;
    }

    /**
     * Prints every field on one line with each value in single quotes, friend_state included even
     * though it is an int; a null string prints as the word null.
     */
    @Override
    public String toString() {
        return "FriendApplyBean{" +
                "friend_apply_id='" + friend_apply_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_friend_id='" + user_friend_id + '\'' +
                ", friend_state='" + friend_state + '\'' +
                ", friend_from_type='" + friend_from_type + '\'' +
                ", friend_apply_msg='" + friend_apply_msg + '\'' +
                ", friend_apply_time='" + friend_apply_time + '\'' +
                ", user_phone='" + user_phone + '\'' +
                ", user_nick_name='" + user_nick_name + '\'' +
                ", user_logo='" + user_logo + '\'' +
                ", user_logo_thumb='" + user_logo_thumb + '\'' +
                ", user_emchat_name='" + user_emchat_name + '\'' +
                '}';
    }
}
