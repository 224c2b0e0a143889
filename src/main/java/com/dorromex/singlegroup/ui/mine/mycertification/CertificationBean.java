/*
 * Holds the certification status that MyCertificationActivity receives as the data of a
 * LazyResponse from the authenticationState request, with one String per value: a description and
 * a state text for each certification item, plus the user's name, user_card, phone and a video
 * value. initTextView copies these into the screen's labels. setClickable then compares the
 * displayed state texts against two fixed status texts. Every field starts as null and is replaced
 * only through its setter.
 */
package com.dorromex.singlegroup.ui.mine.mycertification;

public class CertificationBean {
    /**
     * The *_desc fields become the small description text under each item; real_name_desc is used
     * only when user_card is empty.
     */
    private String real_name_desc;
    private String house_desc;
    private String car_desc;
    private String sesame_desc;
    private String education_desc;
    private String phone_desc;
    private String video_desc;

    public String getReal_name_desc() {
        return real_name_desc;
    }

    public void setReal_name_desc(String real_name_desc) {
        this.real_name_desc = real_name_desc;
    }

    public String getHouse_desc() {
        return house_desc;
    }

    public void setHouse_desc(String house_desc) {
        this.house_desc = house_desc;
    }

    public String getCar_desc() {
        return car_desc;
    }

    public void setCar_desc(String car_desc) {
        this.car_desc = car_desc;
    }

    public String getSesame_desc() {
        return sesame_desc;
    }

    public void setSesame_desc(String sesame_desc) {
        this.sesame_desc = sesame_desc;
    }

    public String getEducation_desc() {
        return education_desc;
    }

    public void setEducation_desc(String education_desc) {
        this.education_desc = education_desc;
    }

    public String getPhone_desc() {
        return phone_desc;
    }

    public void setPhone_desc(String phone_desc) {
        this.phone_desc = phone_desc;
    }

    public String getVideo_desc() {
        return video_desc;
    }

    public void setVideo_desc(String video_desc) {
        this.video_desc = video_desc;
    }

    /**
     * Becomes the text of the real-name Button, so it also decides, through setClickable, whether
     * that button stays tappable.
     */
    private String real_name_state;

    public String getReal_name_state() {
        return real_name_state;
    }

    public void setReal_name_state(String real_name_state) {
        this.real_name_state = real_name_state;
    }

    /**
     * Shown as the real-name heading when not empty; when it is null or empty, the activity shows
     * a fixed heading instead.
     */
    private String user_real_name;

    public String getUser_real_name() {
        return user_real_name;
    }

    public void setUser_real_name(String user_real_name) {
        this.user_real_name = user_real_name;
    }

    /**
     * When not empty, this value takes the place of real_name_desc in the real-name description
     * label.
     */
    private String user_card;

    public String getUser_card() {
        return user_card;
    }

    public void setUser_card(String user_card) {
        this.user_card = user_card;
    }

    /**
     * The *_state fields become the text of the matching tappable item, so their exact wording
     * controls whether the item is disabled.
     */
    private String house_card_state;

    public String getHouse_card_state() {
        return house_card_state;
    }

    public void setHouse_card_state(String house_card_state) {
        this.house_card_state = house_card_state;
    }

    private String car_state;

    public String getCar_state() {
        return car_state;
    }

    public void setCar_state(String car_state) {
        this.car_state = car_state;
    }

    private String sesame_credit_state;

    public String getSesame_credit_state() {
        return sesame_credit_state;
    }

    public void setSesame_credit_state(String sesame_credit_state) {
        this.sesame_credit_state = sesame_credit_state;
    }

    private String education_state;

    public String getEducation_state() {
        return education_state;
    }

    public void setEducation_state(String education_state) {
        this.education_state = education_state;
    }

    /**
     * The activity shows this value as the video item's text, so setClickable checks it against
     * the status texts like a state.
     */
    private String video_auth_url;

    public String getVideo_auth_url() {
        return video_auth_url;
    }

    public void setVideo_auth_url(String video_auth_url) {
        this.video_auth_url = video_auth_url;
    }

    /**
     * Used as the phone item's tappable text, while phone_desc fills its description.
     */
    private String user_phone;

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }
}
