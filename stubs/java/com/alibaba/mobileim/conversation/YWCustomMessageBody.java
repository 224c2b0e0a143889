/*
 * Stand-in for the Alibaba IM kit's custom message body: the app's content and the summary the
 * conversation list shows.
 */
package com.alibaba.mobileim.conversation;

public class YWCustomMessageBody {

    private String content;
    private String summary;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
