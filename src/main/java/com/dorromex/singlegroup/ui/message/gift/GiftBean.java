/*
 * Read-only description of one shop gift: its id, name, image address and price. The price is kept
 * as text rather than as a number.
 */
package com.dorromex.singlegroup.ui.message.gift;

/**
 * 礼物
 */
public class GiftBean {

    private String id;
    private String gift_name;
    private String image_url;
    private String money;

    public String getId() {
        return id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getMoney() {
        return money;
    }
}
