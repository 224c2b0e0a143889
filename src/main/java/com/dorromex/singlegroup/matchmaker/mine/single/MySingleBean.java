/*
 * Holds one group member as parsed from the JSON response the presenter receives, with a getter
 * and setter for each field. Of these fields, the list screen reads user_id to open the member's
 * detail page and user_logo_thumb for the avatar in the grid. Height, birthday and add time are
 * kept as text and never parsed here.
 */
package com.dorromex.singlegroup.matchmaker.mine.single;

/**
 * 我的单身团bean
 */

public class MySingleBean {

    private int state;
    private String id;
    /**
     * Sent as the "user_id" extra when an avatar is tapped.
     */
    private String user_id;
    private String lower_level;
    private String add_time;
    /**
     * Typed as Object, so whatever value the response holds for this key is kept without
     * conversion.
     */
    private Object recommend_code;
    private String user_nick_name;
    private String user_logo;
    /**
     * Thumbnail image address; the adapter loads it into each grid cell.
     */
    private String user_logo_thumb;
    private String user_birthday;
    private String height;
    private String user_address;
    private String occupation;
    private String user_emchat_name;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getLower_level() {
        return lower_level;
    }

    public void setLower_level(String lower_level) {
        this.lower_level = lower_level;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public Object getRecommend_code() {
        return recommend_code;
    }

    public void setRecommend_code(Object recommend_code) {
        this.recommend_code = recommend_code;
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

    public String getUser_birthday() {
        return user_birthday;
    }

    public void setUser_birthday(String user_birthday) {
        this.user_birthday = user_birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getUser_emchat_name() {
        return user_emchat_name;
    }

    public void setUser_emchat_name(String user_emchat_name) {
        this.user_emchat_name = user_emchat_name;
    }
}
