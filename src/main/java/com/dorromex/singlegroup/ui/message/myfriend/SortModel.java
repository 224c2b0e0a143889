/*
 * Holds one friend entry as decoded from the friend-list response, with every field as a String:
 * ids, states, alias, start time, chat account name, nickname, avatar thumbnail, phone and user
 * name. It adds sortLetters, which the fragment fills with the uppercase first pinyin letter of
 * the nickname, or "#", before sorting the list. The class has only plain getters and setters, so
 * its values are exactly what the response or the fragment set.
 */
package com.dorromex.singlegroup.ui.message.myfriend;

/**
 * 自带字母的javamodel
 */

public class SortModel {

    /**
     * filledData copies friend_id, user_id, alias, avatar, chat name and nickname into the list
     * model. The other fields are not carried over.
     */
    private String friend_id;
    private String user_id;
    private String user_friend_id;
    private String friend_state;
    private String friend_alias;
    private String friend_begin_time;
    /**
     * Chat account name. The fragment opens an IM chat with it when a row is tapped.
     */
    private String user_emchat_name;
    /**
     * Nickname. It is the source of the pinyin sort letter and of search matching.
     */
    private String user_nick_name;
    private String user_logo_thumb;
    /**
     * filledData sets this to a single uppercase letter from A to Z, or to "#".
     */
    private String sortLetters;    // 显示数据拼音的首字母
    private String user_phone;
    private String user_state;
    private String user_name;


    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    // get/set方法
    public String getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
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

    public String getFriend_state() {
        return friend_state;
    }

    public void setFriend_state(String friend_state) {
        this.friend_state = friend_state;
    }

    public String getFriend_alias() {
        return friend_alias;
    }

    public void setFriend_alias(String friend_alias) {
        this.friend_alias = friend_alias;
    }

    public String getFriend_begin_time() {
        return friend_begin_time;
    }

    public void setFriend_begin_time(String friend_begin_time) {
        this.friend_begin_time = friend_begin_time;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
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

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_state() {
        return user_state;
    }

    public void setUser_state(String user_state) {
        this.user_state = user_state;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
