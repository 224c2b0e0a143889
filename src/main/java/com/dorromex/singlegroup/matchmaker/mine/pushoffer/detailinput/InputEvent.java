package com.dorromex.singlegroup.matchmaker.mine.pushoffer.detailinput;

/**
 * Posted over EventBus by MineDetailInputActivity with the text entered and the type of field it
 * was opened for (1 = the message to matchmakers).
 */
public class InputEvent {
    private int type;
    private String context;

    public InputEvent(int type, String context) {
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
