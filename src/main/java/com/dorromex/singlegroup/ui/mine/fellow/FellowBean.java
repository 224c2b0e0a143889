/*
 * Holds one followed user's nickname, age, address, height and distance, all as text. Address and
 * distance have setters but no getters, so only nickname, age and height can be read back through
 * this class.
 */
package com.dorromex.singlegroup.ui.mine.fellow;

/**
 * 关注
 */
public class FellowBean {
    private String nickname;
    private String age;
    private String address;
    private String height;
    private String distance;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
