/*
 * Holds one record of the feed as returned by the server, with plain getters and setters. The
 * adapter reads it to draw a row, and the activity reads it to delete that record or open its
 * post.
 */
package com.dorromex.singlegroup.ui.find.relatetome;

public class RelateToMeBean {

    /**
     * Sent together with code to delete this single record.
     */
    private String comment_praise_reply_id;
    private String user_id;
    /**
     * Passed to the post detail screen when the row is tapped.
     */
    private String community_id;
    private String comment_content;
    private String create_time;
    private String reply_user_id;
    /**
     * Text preview of the post, shown when community_image_url is null or empty.
     */
    String community_content;

    public String getCommunity_content() {
        return community_content;
    }

    public void setCommunity_content(String community_content) {
        this.community_content = community_content;
    }

    /**
     * When null or empty, the row shows community_content in place of an image.
     */
    private String community_image_url;
    private String user_nick_name;
    private String user_logo;
    /**
     * Chooses the row content: 1 shows comment_content, and any other value shows the iv_zan icon;
     * it is also sent back when deleting the record.
     */
    private int code;

    public String getComment_praise_reply_id() {
        return comment_praise_reply_id;
    }

    public void setComment_praise_reply_id(String comment_praise_reply_id) {
        this.comment_praise_reply_id = comment_praise_reply_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getReply_user_id() {
        return reply_user_id;
    }

    public void setReply_user_id(String reply_user_id) {
        this.reply_user_id = reply_user_id;
    }

    public String getCommunity_image_url() {
        return community_image_url;
    }

    public void setCommunity_image_url(String community_image_url) {
        this.community_image_url = community_image_url;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
