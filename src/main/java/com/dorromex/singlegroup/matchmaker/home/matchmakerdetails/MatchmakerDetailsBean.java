/*
 * Gson fills these fields by key and the class only reads them back. A key missing from the
 * response leaves a String field null and an int field 0.
 */
package com.dorromex.singlegroup.matchmaker.home.matchmakerdetails;

import java.util.List;

/**
 * A matchmaker's page, read from the matchmakerDetails response: her profile and one page of her
 * singles of the chosen sex. Field names follow the response keys.
 */
public class MatchmakerDetailsBean {

    private String user_id;
    private String user_nick_name;
    private String occupation;
    private String user_logo_thumb;
    private String user_emchat_name;
    /**
     * Counts such as this one, pairing_number and love_count arrive as strings and must be parsed
     * before any arithmetic.
     */
    private String single_group_count;
    private String pairing_number;
    private String love_count;
    private String display_button;
    /**
     * An int, so a missing key reads as 0, which is the same value as an explicit 0 in the
     * response.
     */
    private int is_my_matchmaker;
    /**
     * Also an int, so an absent key cannot be told apart from 0.
     */
    private int is_friend;
    /**
     * Kept as the string the backend sends, with no number check here.
     */
    private String chat_money;
    /**
     * Null if the response has no single_group key, so check it before iterating.
     */
    private List<SingleGroupBean> single_group;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }

    public String getUser_emchat_name() {
        return user_emchat_name;
    }

    public String getSingle_group_count() {
        return single_group_count;
    }

    public String getPairing_number() {
        return pairing_number;
    }

    public String getLove_count() {
        return love_count;
    }

    public String getDisplay_button() {
        return display_button;
    }

    public int getIs_my_matchmaker() {
        return is_my_matchmaker;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public String getChat_money() {
        return chat_money;
    }

    public List<SingleGroupBean> getSingle_group() {
        return single_group;
    }

    /** One single of her group. */
    public static class SingleGroupBean {

        private String lower_level;
        private String user_logo_thumb;
        private String user_address;

        public String getLower_level() {
            return lower_level;
        }

        public String getUser_logo_thumb() {
            return user_logo_thumb;
        }

        public String getUser_address() {
            return user_address;
        }
    }
}
