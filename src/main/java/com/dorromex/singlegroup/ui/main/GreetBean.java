/*
 * Wraps the greeting candidates in a list of ListBean. Each entry has the IM name, logo, age and
 * height, plus a check flag that the dialog uses to mark who is picked.
 */
package com.dorromex.singlegroup.ui.main;

import java.util.List;

/**
 * The users offered for a greeting after log-in (/User/Friend/greetList).
 */
public class GreetBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The IM name, the value the greeting send collects for each ticked user.
         */
        private String user_emchat_name;
        private String user_logo;
        private String age;
        private String height;
        /**
         * Selection state; false unless changed, and setCheck is the only writer in this class.
         */
        private boolean check;

        public String getUser_emchat_name() {
            return user_emchat_name;
        }

        public String getUser_logo() {
            return user_logo;
        }

        public String getAge() {
            return age;
        }

        public String getHeight() {
            return height;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
