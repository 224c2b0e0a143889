/*
 * Holds one user account record as plain strings, one private field per attribute with a matching
 * getter and setter and no other logic. LoginActivity reads an instance through
 * AccountUtils.getUser to prefill the phone field. Every value, numbers, times and coordinates
 * included, is text, so callers parse it themselves, and any field never set reads back as null.
 */
package com.dorromex.singlegroup.ui.mine.login;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field
 * null.
 */
public class LoginBean {

    /**
     * Snake_case field names are repeated in the accessor names (getUser_id), so renaming a field
     * means renaming its getter and setter by hand to keep them paired.
     */
    private String user_id;
    private String user_name;
    /**
     * The one field LoginActivity reads; it checks for null and empty before using it.
     */
    private String user_phone;
    /**
     * Kept as plain text with no masking; the getter returns whatever the setter stored.
     */
    private String user_pay_pwd;
    /**
     * State-like fields are Strings, so compare them with equals, not ==.
     */
    private String buy_vip_state;
    private String woman_matchmaker;
    private String user_type;
    /**
     * Declared here, but its accessors sit after getVip_end_time_4; declaration order has no
     * effect on behaviour.
     */
    private String is_already_reward;

    /**
     * Four separate fields rather than an array, each with its own accessor pair; adding another
     * means a new field and two new methods.
     */
    private String vip_end_time_1;
    private String vip_end_time_2;
    private String vip_end_time_3;
    private String vip_end_time_4;
    private String user_nick_name;
    private String second_user_nick_name;
    /**
     * Times are kept as text, and this class enforces no format on them.
     */
    private String user_create_time;
    private String online_state;
    private String user_lastlogin_time;
    private String user_lastlogin_ip;
    private String user_logo;
    private String user_logo_thumb;
    private String second_user_logo;
    private String second_user_logo_thumb;
    /**
     * Like user_pay_pwd, stored and returned exactly as set.
     */
    private String user_password;
    private String user_sex;
    private String user_address;
    private String user_signature;
    private String user_cover;
    /**
     * Coordinates are text here. Double.parseDouble throws NullPointerException when the field is
     * unset and NumberFormatException when it is empty, so callers check both first.
     */
    private String user_lng;
    private String user_lat;
    private String user_state;
    private String user_login_type;
    /**
     * Name and password come as a pair, and the second_ fields repeat the pair, each with its own
     * accessors.
     */
    private String user_emchat_name;
    private String user_emchat_password;
    private String second_user_emchat_name;
    private String second_user_emchat_password;
    private String user_score;
    private String user_birthday;
    private String sign_record_id;
    private String real_name_state;
    private String user_real_name;
    private String user_card;
    private String house_card_state;
    private String car_state;
    private String sesame_credit_state;
    private String education_state;
    private String education;
    private String video_auth_url;
    private String marital_status;
    /**
     * Stored as text, so any arithmetic first needs parsing and a check for null.
     */
    private String height;
    private String weight;
    private String qq_code;
    private String wei_code;
    private String occupation;
    private String monthly_income;
    private String monthly_income_code;
    private String smoke;
    private String drink_alcohol;
    private String have_children;
    private String need_children;
    /**
     * Held as a String like every other field, so any numeric handling belongs to the caller.
     */
    private String balance;
    private String sugar_plum;
    private String user_classification_id;
    private String task_id;
    private String pairing_number;
    private String age;
    /**
     * Stored and returned as given, with no checks on expiry or format.
     */
    private String token;
    private String share_logo;

    /**
     * share and share_url are separate fields, and setting one leaves the other as it was.
     */
    private String share;
    private String share_url;

    /**
     * Returns null until setUser_id has been called.
     */
    public String getUser_id() {
        return user_id;
    }

    /**
     * Each setter stores its argument as it is, with no trimming and no validation, and null is
     * accepted.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Read three times in LoginActivity.processLogic, through three separate AccountUtils.getUser
     * calls.
     */
    public String getUser_phone() {
        return user_phone;
    }

    /**
     * Storing an empty string here makes LoginActivity skip the prefill, the same as null.
     */
    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_pay_pwd() {
        return user_pay_pwd;
    }

    public void setUser_pay_pwd(String user_pay_pwd) {
        this.user_pay_pwd = user_pay_pwd;
    }

    public String getBuy_vip_state() {
        return buy_vip_state;
    }

    public void setBuy_vip_state(String buy_vip_state) {
        this.buy_vip_state = buy_vip_state;
    }

    public String getWoman_matchmaker() {
        return woman_matchmaker;
    }

    public void setWoman_matchmaker(String woman_matchmaker) {
        this.woman_matchmaker = woman_matchmaker;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getVip_end_time_1() {
        return vip_end_time_1;
    }

    public void setVip_end_time_1(String vip_end_time_1) {
        this.vip_end_time_1 = vip_end_time_1;
    }

    public String getVip_end_time_2() {
        return vip_end_time_2;
    }

    public void setVip_end_time_2(String vip_end_time_2) {
        this.vip_end_time_2 = vip_end_time_2;
    }

    public String getVip_end_time_3() {
        return vip_end_time_3;
    }

    public void setVip_end_time_3(String vip_end_time_3) {
        this.vip_end_time_3 = vip_end_time_3;
    }

    public String getVip_end_time_4() {
        return vip_end_time_4;
    }

    public void setVip_end_time_4(String vip_end_time_4) {
        this.vip_end_time_4 = vip_end_time_4;
    }

    public String getIs_already_reward() {
        return is_already_reward;
    }

    public void setIs_already_reward(String is_already_reward) {
        this.is_already_reward = is_already_reward;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    public String getSecond_user_nick_name() {
        return second_user_nick_name;
    }

    public void setSecond_user_nick_name(String second_user_nick_name) {
        this.second_user_nick_name = second_user_nick_name;
    }

    public String getUser_create_time() {
        return user_create_time;
    }

    public void setUser_create_time(String user_create_time) {
        this.user_create_time = user_create_time;
    }

    public String getOnline_state() {
        return online_state;
    }

    public void setOnline_state(String online_state) {
        this.online_state = online_state;
    }

    public String getUser_lastlogin_time() {
        return user_lastlogin_time;
    }

    public void setUser_lastlogin_time(String user_lastlogin_time) {
        this.user_lastlogin_time = user_lastlogin_time;
    }

    public String getUser_lastlogin_ip() {
        return user_lastlogin_ip;
    }

    public void setUser_lastlogin_ip(String user_lastlogin_ip) {
        this.user_lastlogin_ip = user_lastlogin_ip;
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

    public String getSecond_user_logo() {
        return second_user_logo;
    }

    public void setSecond_user_logo(String second_user_logo) {
        this.second_user_logo = second_user_logo;
    }

    public String getSecond_user_logo_thumb() {
        return second_user_logo_thumb;
    }

    public void setSecond_user_logo_thumb(String second_user_logo_thumb) {
        this.second_user_logo_thumb = second_user_logo_thumb;
    }

    /**
     * Returns the stored text as it is; nothing here hides or transforms it.
     */
    public String getUser_password() {
        return user_password;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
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

    public String getUser_signature() {
        return user_signature;
    }

    public void setUser_signature(String user_signature) {
        this.user_signature = user_signature;
    }

    public String getUser_cover() {
        return user_cover;
    }

    public void setUser_cover(String user_cover) {
        this.user_cover = user_cover;
    }

    /**
     * Paired with getUser_lat; each one is parsed separately by whoever needs a number.
     */
    public String getUser_lng() {
        return user_lng;
    }

    public void setUser_lng(String user_lng) {
        this.user_lng = user_lng;
    }

    public String getUser_lat() {
        return user_lat;
    }

    public void setUser_lat(String user_lat) {
        this.user_lat = user_lat;
    }

    public String getUser_state() {
        return user_state;
    }

    public void setUser_state(String user_state) {
        this.user_state = user_state;
    }

    public String getUser_login_type() {
        return user_login_type;
    }

    public void setUser_login_type(String user_login_type) {
        this.user_login_type = user_login_type;
    }

    /**
     * The emchat accessors only pass values through, so keeping name and password consistent is up
     * to the caller.
     */
    public String getUser_emchat_name() {
        return user_emchat_name;
    }

    public void setUser_emchat_name(String user_emchat_name) {
        this.user_emchat_name = user_emchat_name;
    }

    public String getUser_emchat_password() {
        return user_emchat_password;
    }

    public void setUser_emchat_password(String user_emchat_password) {
        this.user_emchat_password = user_emchat_password;
    }

    public String getSecond_user_emchat_name() {
        return second_user_emchat_name;
    }

    public void setSecond_user_emchat_name(String second_user_emchat_name) {
        this.second_user_emchat_name = second_user_emchat_name;
    }

    public String getSecond_user_emchat_password() {
        return second_user_emchat_password;
    }

    public void setSecond_user_emchat_password(String second_user_emchat_password) {
        this.second_user_emchat_password = second_user_emchat_password;
    }

    public String getUser_score() {
        return user_score;
    }

    public void setUser_score(String user_score) {
        this.user_score = user_score;
    }

    public String getUser_birthday() {
        return user_birthday;
    }

    public void setUser_birthday(String user_birthday) {
        this.user_birthday = user_birthday;
    }

    public String getSign_record_id() {
        return sign_record_id;
    }

    public void setSign_record_id(String sign_record_id) {
        this.sign_record_id = sign_record_id;
    }

    public String getReal_name_state() {
        return real_name_state;
    }

    public void setReal_name_state(String real_name_state) {
        this.real_name_state = real_name_state;
    }

    public String getUser_real_name() {
        return user_real_name;
    }

    public void setUser_real_name(String user_real_name) {
        this.user_real_name = user_real_name;
    }

    public String getUser_card() {
        return user_card;
    }

    public void setUser_card(String user_card) {
        this.user_card = user_card;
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

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getVideo_auth_url() {
        return video_auth_url;
    }

    public void setVideo_auth_url(String video_auth_url) {
        this.video_auth_url = video_auth_url;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }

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

    public String getQq_code() {
        return qq_code;
    }

    public void setQq_code(String qq_code) {
        this.qq_code = qq_code;
    }

    public String getWei_code() {
        return wei_code;
    }

    public void setWei_code(String wei_code) {
        this.wei_code = wei_code;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getMonthly_income() {
        return monthly_income;
    }

    public void setMonthly_income(String monthly_income) {
        this.monthly_income = monthly_income;
    }

    public String getMonthly_income_code() {
        return monthly_income_code;
    }

    public void setMonthly_income_code(String monthly_income_code) {
        this.monthly_income_code = monthly_income_code;
    }

    public String getSmoke() {
        return smoke;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public String getDrink_alcohol() {
        return drink_alcohol;
    }

    public void setDrink_alcohol(String drink_alcohol) {
        this.drink_alcohol = drink_alcohol;
    }

    public String getHave_children() {
        return have_children;
    }

    public void setHave_children(String have_children) {
        this.have_children = have_children;
    }

    public String getNeed_children() {
        return need_children;
    }

    public void setNeed_children(String need_children) {
        this.need_children = need_children;
    }

    /**
     * Returns text; whether it holds a number is not checked here.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getSugar_plum() {
        return sugar_plum;
    }

    public void setSugar_plum(String sugar_plum) {
        this.sugar_plum = sugar_plum;
    }

    public String getUser_classification_id() {
        return user_classification_id;
    }

    public void setUser_classification_id(String user_classification_id) {
        this.user_classification_id = user_classification_id;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getPairing_number() {
        return pairing_number;
    }

    public void setPairing_number(String pairing_number) {
        this.pairing_number = pairing_number;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Returns whatever was last set, or null.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getShare_logo() {
        return share_logo;
    }

    public void setShare_logo(String share_logo) {
        this.share_logo = share_logo;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    /**
     * The last accessor pair; every declared field has exactly one getter and one setter.
     */
    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
