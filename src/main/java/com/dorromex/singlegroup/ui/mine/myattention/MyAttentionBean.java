/*
 * Read-only entry for one followed user: avatar image, name, age and sex, all kept as text and
 * exposed through getters only.
 */
package com.dorromex.singlegroup.ui.mine.myattention;

public class MyAttentionBean {
    private String image;
    private String name;
    private String age;
    private String sex;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getSex() {
        return sex;
    }
}
