/*
 * An immutable-looking but fully settable carrier of the five partner preferences: address, age,
 * height, income text and education. EditInfoInputActivity fills it from its text views and posts
 * it on the default EventBus for subscribers to read.
 */
package com.dorromex.singlegroup.matchmaker.mine.pushoffer.detailinput;

public class EditInfoEvent {
    private String adreess;
    private String age;
    private String height;
    private String get;
    private String xueli;
    /**
     * Fields are stored as given, with no checks, so any of them may be empty text when the
     * matching view was empty.
     */
    public EditInfoEvent(String adreess,String age,String height,String get,String xueli){
        this.adreess=adreess;
        this.age=age;
        this.height=height;
        this.get=get;
        this.xueli=xueli;
    }

    public String getAdreess() {
        return adreess;
    }

    public void setAdreess(String adreess) {
        this.adreess = adreess;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getGet() {
        return get;
    }

    public void setGet(String get) {
        this.get = get;
    }

    public String getXueli() {
        return xueli;
    }

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }
}
