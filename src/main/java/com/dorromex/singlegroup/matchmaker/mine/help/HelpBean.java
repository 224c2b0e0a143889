package com.dorromex.singlegroup.matchmaker.mine.help;

/**
 * One help page of the get_push_list response: its title and the address it opens.
 */
public class HelpBean {
    private String title;
    private String jump_url;

    public String getTitle() {
        return title;
    }

    public String getJump_url() {
        return jump_url;
    }
}
