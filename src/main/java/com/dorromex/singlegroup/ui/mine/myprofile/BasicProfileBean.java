/*
 * Every field is private with a setter and no getter, so values leave the object only by direct
 * field access, as in the presenter's copy step. A field that is never set stays null and is
 * therefore left out of both the request and the cached LoginBean. Callers set only what changed,
 * plus the token.
 */
package com.dorromex.singlegroup.ui.mine.myprofile;

/**
 * The basic profile fields the user edited, plus the token. ProfilePresenter posts every non-null
 * field under its own name and copies it into the cached LoginBean, so the names follow the API.
 */
public class BasicProfileBean {
    private String token;
    private String user_nick_name;
    private String user_sex;
    private String user_birthday;
    private String weight;
    private String height;
    private String user_address;
    private String occupation;
    private String marital_status;
    /**
     * monthly_income and monthly_income_code are separate fields, and setting one does not set the
     * other.
     */
    private String monthly_income;
    /**
     * This is a boxed Integer, so it stays null (and is skipped like the String fields) until the
     * int setter is called. Once set it can no longer be null again.
     */
    private Integer monthly_income_code;
    private String have_children;
    private String smoke;
    private String drink_alcohol;
    private String need_children;
    private String wei_code;
    private String qq_code;

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public void setUser_birthday(String user_birthday) {
        this.user_birthday = user_birthday;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }

    public void setMonthly_income(String monthly_income) {
        this.monthly_income = monthly_income;
    }

    public void setMonthly_income_code(int monthly_income_code) {
        this.monthly_income_code = monthly_income_code;
    }

    public void setHave_children(String have_children) {
        this.have_children = have_children;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public void setDrink_alcohol(String drink_alcohol) {
        this.drink_alcohol = drink_alcohol;
    }

    public void setNeed_children(String need_children) {
        this.need_children = need_children;
    }

    public void setWei_code(String wei_code) {
        this.wei_code = wei_code;
    }

    public void setQq_code(String qq_code) {
        this.qq_code = qq_code;
    }
}
