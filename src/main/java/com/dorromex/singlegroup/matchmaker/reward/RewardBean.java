/*
 * Holds one reward entry from the reward list request, with a getter and setter for each field.
 * Every field is a String except user_birthday, which is a boolean. In the code shown, only id,
 * user_logo, introduction and money are read.
 */
package com.dorromex.singlegroup.matchmaker.reward;

public class RewardBean {

    /**
     * Sent as "id" to the real-time reward request and passed to the details screen under the same
     * key.
     */
    private String id;
    private String user_id;
    private String demand;
    private String message_to_matchmaker;
    /**
     * Kept as text and shown without formatting behind "¥" in the grid row.
     */
    private String money;
    private String big_red_envelopes;
    private String add_time;
    private String state;
    private String user_nick_name;
    /**
     * Image source loaded into the round image view of the grid row.
     */
    private String user_logo;
    private String height;
    /**
     * Unlike the other fields, a boolean, so its getter is named isUser_birthday.
     */
    private boolean user_birthday;
    /**
     * Text shown in the tv_introduction view of each grid row.
     */
    private String introduction;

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

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getMessage_to_matchmaker() {
        return message_to_matchmaker;
    }

    public void setMessage_to_matchmaker(String message_to_matchmaker) {
        this.message_to_matchmaker = message_to_matchmaker;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBig_red_envelopes() {
        return big_red_envelopes;
    }

    public void setBig_red_envelopes(String big_red_envelopes) {
        this.big_red_envelopes = big_red_envelopes;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public boolean isUser_birthday() {
        return user_birthday;
    }

    public void setUser_birthday(boolean user_birthday) {
        this.user_birthday = user_birthday;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
