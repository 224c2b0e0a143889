/*
 * Counts and image sizes stay the strings the backend sends. Only like_count and sign have
 * setters, so a screen can change a post's like state in place without a new request.
 */
package com.dorromex.singlegroup.ui.find.countrywide.bean;

import java.util.List;

/**
 * One post of the moments circle, as the community list endpoints answer it. An empty user_id
 * marks an advert, whose link is community_video_url. community_type "2" is a video post.
 */
public class PostMessageBean {

    private String community_id;
    /**
     * Empty for an advert, so check it before opening a profile or chatting.
     */
    private String user_id;
    private String user_nick_name;
    private String user_logo_thumb;
    private String create_time;
    private String community_content;
    private String community_address;
    /**
     * Compared as a string; anything other than "2" is not a video post.
     */
    private String community_type;
    private String community_video_url;
    private String community_video_thumb;
    /**
     * Null if the key is absent, so check it before sizing a grid.
     */
    private List<String> images;
    /**
     * Width and height are strings and must be parsed before use in layout.
     */
    private String images_width;
    private String images_height;
    private String like_count;
    private String comment_count;
    /** "1" when the viewer likes the post. */
    private String sign;

    public String getCommunity_id() {
        return community_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCommunity_content() {
        return community_content;
    }

    public String getCommunity_address() {
        return community_address;
    }

    public String getCommunity_type() {
        return community_type;
    }

    public String getCommunity_video_url() {
        return community_video_url;
    }

    public String getCommunity_video_thumb() {
        return community_video_thumb;
    }

    public List<String> getImages() {
        return images;
    }

    public String getImages_width() {
        return images_width;
    }

    public String getImages_height() {
        return images_height;
    }

    public String getLike_count() {
        return like_count;
    }

    /**
     * Pairs with setSign when a like is toggled, so the count and the liked flag stay in step on
     * the same object.
     */
    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Set to "1" for liked; any other value reads as not liked.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }
}
