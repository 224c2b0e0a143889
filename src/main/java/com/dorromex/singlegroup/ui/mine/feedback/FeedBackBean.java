/*
 * Read-only feedback category: a numeric id and its display name.
 */
package com.dorromex.singlegroup.ui.mine.feedback;

/**
 * 意见反馈类型
 */
public class FeedBackBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
