/*
 * Holds the reward details returned by the rewardDetails request and handed to the view through
 * showData. Every field is a bare value whose getter and setter store and return it unchanged,
 * with no validation or conversion. Most values, including amounts, ages and states, are kept as
 * String and must be parsed by whoever uses them. Only my_type, chat, chat_money and is_friend are
 * int, and they read as 0 when never set. The four lists stay null until set.
 */
package com.dorromex.singlegroup.matchmaker.message;

import java.util.List;

public class RewardDetailsBean {

    /**
     * All String fields start as null, so readers must handle null as well as empty text.
     */
    private String id;
    private String user_id;
    private String message_to_matchmaker;
    /**
     * The amount is kept as text; no numeric format is enforced here, so parsing and rounding are
     * left to the reader.
     */
    private String money;
    /**
     * Also text, and separate from money; this class does not relate the two.
     */
    private String big_red_envelopes;
    private String add_time;
    private String state;
    private String user_nick_name;
    private String second_user_emchat_name;
    private String user_type;
    private String user_phone;
    private String user_sex;
    private String user_address;
    private String wei_code;
    private String real_name_state;
    private String video_auth_url;
    /**
     * A primitive int, so an unset value cannot be told apart from an explicit 0.
     */
    private int my_type;
    private String user_logo;
    private String user_logo_thumb;
    private String like;
    private String display_button;
    /**
     * chat and chat_money are int, unlike money above, so the two kinds of amount are read
     * differently.
     */
    private int chat;
    private int chat_money;
    private String age;
    private String house_card_state;
    private String car_state;
    private String sesame_credit_state;
    private String education_state;
    /**
     * An int flag whose meaning is not checked here; the setter accepts any int.
     */
    private int is_friend;

    /**
     * Getters return the stored value as is, with no default substituted for null.
     */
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

    public String getSecond_user_emchat_name() {
        return second_user_emchat_name;
    }

    public void setSecond_user_emchat_name(String second_user_emchat_name) {
        this.second_user_emchat_name = second_user_emchat_name;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getWei_code() {
        return wei_code;
    }

    public void setWei_code(String wei_code) {
        this.wei_code = wei_code;
    }

    public String getReal_name_state() {
        return real_name_state;
    }

    public void setReal_name_state(String real_name_state) {
        this.real_name_state = real_name_state;
    }

    public String getVideo_auth_url() {
        return video_auth_url;
    }

    public void setVideo_auth_url(String video_auth_url) {
        this.video_auth_url = video_auth_url;
    }

    public int getMy_type() {
        return my_type;
    }

    public void setMy_type(int my_type) {
        this.my_type = my_type;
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

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getDisplay_button() {
        return display_button;
    }

    public void setDisplay_button(String display_button) {
        this.display_button = display_button;
    }

    public int getChat() {
        return chat;
    }

    public void setChat(int chat) {
        this.chat = chat;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHouse_card_state() {
        return house_card_state;
    }

    public void setHouse_card_state(String house_card_state) {
        this.house_card_state = house_card_state;
    }

    public String getCar_state() {
        return car_state;
    }

    public void setCar_state(String car_state) {
        this.car_state = car_state;
    }

    public String getSesame_credit_state() {
        return sesame_credit_state;
    }

    public void setSesame_credit_state(String sesame_credit_state) {
        this.sesame_credit_state = sesame_credit_state;
    }

    public String getEducation_state() {
        return education_state;
    }

    public void setEducation_state(String education_state) {
        this.education_state = education_state;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    /**
     * The chat_money accessors sit after is_friend, out of field order; they behave like the
     * others.
     */
    public int getChat_money() {
        return chat_money;
    }

    public void setChat_money(int chat_money) {
        this.chat_money = chat_money;
    }

    /**
     * Declared after the scalar accessors; each list holds String entries only and is null until
     * its setter runs.
     */
    private List<String> demand;
    private List<String> self_info;
    private List<String> photo;
    /**
     * wx_money entries are String like the other lists, so any numbers in them still need parsing.
     */
    private List<String> wx_money;

    /**
     * Returns the stored list itself, so changes the caller makes also change this bean's list.
     */
    public List<String> getDemand() {
        return demand;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show up
     * here.
     */
    public void setDemand(List<String> demand) {
        this.demand = demand;
    }

    public List<String> getSelf_info() {
        return self_info;
    }

    public void setSelf_info(List<String> self_info) {
        this.self_info = self_info;
    }

    public List<String> getPhoto() {
        return photo;
    }

    public void setPhoto(List<String> photo) {
        this.photo = photo;
    }

    public List<String> getWx_money() {
        return wx_money;
    }

    public void setWx_money(List<String> wx_money) {
        this.wx_money = wx_money;
    }
}
