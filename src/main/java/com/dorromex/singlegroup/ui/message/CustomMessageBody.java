/*
 * Holds a gift's name, a gift image and a custom message type as plain string fields on top of
 * YWCustomMessageBody. It offers getters, setters and two constructors to set them.
 */
package com.dorromex.singlegroup.ui.message;

import com.alibaba.mobileim.conversation.YWCustomMessageBody;

public class CustomMessageBody extends YWCustomMessageBody {


    /**
     * This no-argument constructor leaves all three fields null.
     */
    public CustomMessageBody() {
    }

    /**
     * 礼物名称
     */
    String giftName;
    /**
     * 礼物照片
     */
    String giftImg;
    /**
     * This field has its own accessors and is set by the three-argument constructor.
     */
    String customizeMessageType;

    public String getCustomizeMessageType() {
        return customizeMessageType;
    }

    public void setCustomizeMessageType(String customizeMessageType) {
        this.customizeMessageType = customizeMessageType;
    }

    /**
     * The third parameter's name differs from the field, but its value is stored in
     * customizeMessageType.
     */
    public CustomMessageBody(String giftName, String giftImg, String customMessageType) {
        this.giftName = giftName;
        this.giftImg = giftImg;
        this.customizeMessageType=customMessageType;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    @Override
    public String toString() {
        // Only giftName and giftImg appear in the text; customizeMessageType is not included.
        return "CustomMessageBody{" +
                "giftName='" + giftName + '\'' +
                ", giftImg='" + giftImg + '\'' +
                '}';
    }
}
