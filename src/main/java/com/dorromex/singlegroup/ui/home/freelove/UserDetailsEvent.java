package com.dorromex.singlegroup.ui.home.freelove;

/**
 * Posted by PersonalDetailInputActivity with what was typed; type 1 is a remark.
 */
public class UserDetailsEvent {

    private int type;
    private String content;

    public UserDetailsEvent(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
