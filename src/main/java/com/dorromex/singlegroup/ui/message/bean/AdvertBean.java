/*
 * Read-only holder for one advertisement's image, name, description and link. It declares no
 * setters, so the fields keep whatever values they were filled with.
 */
package com.dorromex.singlegroup.ui.message.bean;

/**
 * 广告
 */
public class AdvertBean {

    private String ad_img;
    private String ad_name;
    private String ad_desc;
    private String ad_link;

    public String getAd_img() {
        return ad_img;
    }

    public String getAd_name() {
        return ad_name;
    }

    public String getAd_desc() {
        return ad_desc;
    }

    public String getAd_link() {
        return ad_link;
    }
}
