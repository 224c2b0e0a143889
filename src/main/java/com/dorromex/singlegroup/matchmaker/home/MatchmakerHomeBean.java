/*
 * Holds one row of the matchmaker home list, as read by the adapter and changed in place by the
 * fragment's like handler; the counts other than love_count are kept as strings and shown without
 * conversion.
 */
package com.dorromex.singlegroup.matchmaker.home;

import java.util.List;

public class MatchmakerHomeBean {

    /**
     * Sent as the extra "user_id" to the detail screen and as other_user_id in the like request.
     */
    private String user_id;
    private String user_nick_name;
    private String user_logo_thumb;
    private String user_lastlogin_time;
    private String pairing_number;
    private String first_photo;
    private String lower_level_count;
    /**
     * Changed by one, up or down, after each like reply without reloading the list.
     */
    private int love_count;
    /**
     * Set to 0 when the like reply's data is "0" and to 1 otherwise; the adapter compares it only
     * with 0.
     */
    private int is_love;
    /**
     * The adapter calls size() on this list for every bound row, so it must not be null; an empty
     * list shows no stacked avatars.
     */
    private List<String> lower_level_logo;

    public int getIs_love() {
        return is_love;
    }

    public void setIs_love(int is_love) {
        this.is_love = is_love;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getUser_lastlogin_time() {
        return user_lastlogin_time;
    }

    public void setUser_lastlogin_time(String user_lastlogin_time) {
        this.user_lastlogin_time = user_lastlogin_time;
    }

    public String getPairing_number() {
        return pairing_number;
    }

    public void setPairing_number(String pairing_number) {
        this.pairing_number = pairing_number;
    }

    public String getFirst_photo() {
        return first_photo;
    }

    public void setFirst_photo(String first_photo) {
        this.first_photo = first_photo;
    }

    public String getLower_level_count() {
        return lower_level_count;
    }

    public void setLower_level_count(String lower_level_count) {
        this.lower_level_count = lower_level_count;
    }

    public int getLove_count() {
        return love_count;
    }

    public void setLove_count(int love_count) {
        this.love_count = love_count;
    }

    public List<String> getLower_level_logo() {
        return lower_level_logo;
    }

    public void setLower_level_logo(List<String> lower_level_logo) {
        this.lower_level_logo = lower_level_logo;
    }
}
