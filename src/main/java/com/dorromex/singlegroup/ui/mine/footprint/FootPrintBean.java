package com.dorromex.singlegroup.ui.mine.footprint;

public class FootPrintBean {
    private String height;
    /**
     * Shown in the age tag without any conversion.
     */
    private String user_birthday;
    private String marital_status;
    private  String id;
    /**
     * The id FootPrintActivity opens when listing who viewed me.
     */
    private String user_id;
    private String other_user_id;
    /**
     * Shown as-is in the time column of the row.
     */
    private String add_time;
    private String user_nick_name;
    /**
     * Passed to XImage.loadImageAvatar as the avatar image source.
     */
    private String user_logo_thumb;

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getUser_birthday() {
        return user_birthday;
    }

    public void setUser_birthday(String user_birthday) {
        this.user_birthday = user_birthday;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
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

    public String getOther_user_id() {
        return other_user_id;
    }

    public void setOther_user_id(String other_user_id) {
        this.other_user_id = other_user_id;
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
}
