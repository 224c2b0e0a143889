/*
 * Holds one recommendation as parsed from the list response. It carries ids for the entry, its
 * task and the people involved, plus display data and reward fields. The activity uses id and
 * task_id to delete rows, recommend_user_id for the detail screen and the reward call, and
 * second_user_emchat_name to open a chat. The adapter shows the nickname, introduction and avatar
 * thumbnail.
 */
package com.dorromex.singlegroup.matchmaker.message;

public class OfferARewardBean  {

    /**
     * Entry id, sent as id when a single row is deleted.
     */
    private String id;
    /**
     * The clear action sends the first row's value for the whole list.
     */
    private String task_id;
    private String user_id;
    /**
     * Person being recommended; passed as user_id to the detail screen and the reward request.
     */
    private String recommend_user_id;
    private String add_time;
    private String user_nick_name;
    private String user_logo_thumb;


    /**
     * Chat account name of the recommended person. The kit uses it to open a chat, and the detail
     * screen receives it as an extra.
     */
    private String second_user_emchat_name;


    public int getIs_friend_reward() {
        return is_friend_reward;
    }

    public void setIs_friend_reward(int is_friend_reward) {
        this.is_friend_reward = is_friend_reward;
    }

    private int is_friend_reward;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    private int money;

    public String getSecond_user_emchat_name() {
        return second_user_emchat_name;
    }

    public void setSecond_user_emchat_name(String second_user_emchat_name) {
        this.second_user_emchat_name = second_user_emchat_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRecommend_user_id() {
        return recommend_user_id;
    }

    public void setRecommend_user_id(String recommend_user_id) {
        this.recommend_user_id = recommend_user_id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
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
    public String getUser_birthday() {
        return user_birthday;
    }

    public void setUser_birthday(String user_birthday) {
        this.user_birthday = user_birthday;
    }

    private String user_birthday;
    private String height;
    private String weight;
    private String user_address;

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    private String introduction;

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
