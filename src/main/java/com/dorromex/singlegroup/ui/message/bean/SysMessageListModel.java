/*
 * Holds one system notice: its id, title, content, creation time, read flag and type. Only the
 * read flag has a setter, so a notice can be marked read in place without reloading the other
 * fields.
 */
package com.dorromex.singlegroup.ui.message.bean;

/**
 * 系统消息: is_read 0 未读; type 13 好友申请.
 */
public class SysMessageListModel {

    private String push_history_id;
    private String title;
    private String content;
    private String create_time;
    private int is_read;
    private int type;

    public String getPush_history_id() {
        return push_history_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getIs_read() {
        return is_read;
    }

    /**
     * This is the only mutable field; the other values stay as loaded.
     */
    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getType() {
        return type;
    }
}
