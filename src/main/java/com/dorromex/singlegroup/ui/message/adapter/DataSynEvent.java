/*
 * Mutable carrier for one friend-application action. A caller sets the action type and the
 * application id, and a receiver reads both back through the getters.
 */
package com.dorromex.singlegroup.ui.message.adapter;

/**
 * 好友申请操作事件: type 1 同意, type 2 删除, for the application friend_apply_id.
 */
public class DataSynEvent {

    private int type;
    private String friend_apply_id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFriend_apply_id() {
        return friend_apply_id;
    }

    public void setFriend_apply_id(String friend_apply_id) {
        this.friend_apply_id = friend_apply_id;
    }
}
