/*
 * Holds one pairing candidate from the server: user_id, user_logo_thumb (the value passed to
 * XImage.loadImage), user_birthday and age. age is a String that PairAdapter displays as it is,
 * and PairAdapter does not read user_birthday.
 */
package com.dorromex.singlegroup.ui.mine.platformpairing;

public class PairBean {
    private int user_id;
    private String user_logo_thumb;
    private String user_birthday;
    private String age;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
