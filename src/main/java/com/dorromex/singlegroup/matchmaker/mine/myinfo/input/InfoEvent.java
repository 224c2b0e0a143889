package com.dorromex.singlegroup.matchmaker.mine.myinfo.input;

/**
 * Posted over EventBus by MineInfoInputActivity with the text entered for the given type (1 is
 * the nick name); MyInfoActivity receives it.
 */
public class InfoEvent {
    private int type;
    private String context;

    public InfoEvent(int type, String context) {
        this.type = type;
        this.context = context;
    }

    public int getType() {
        return type;
    }

    public String getContext() {
        return context;
    }
}
