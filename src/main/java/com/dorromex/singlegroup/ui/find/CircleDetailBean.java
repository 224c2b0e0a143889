/*
 * Gson fills the inherited PostMessageBean fields and these by key in one parse. A detail screen
 * can therefore reuse the code written for list posts.
 */
package com.dorromex.singlegroup.ui.find;

import com.dorromex.singlegroup.ui.find.countrywide.bean.PostMessageBean;

import java.util.List;

/**
 * A post with its author's full-size logo and its comments, as Community/details answers it.
 */
public class CircleDetailBean extends PostMessageBean {

    private String user_logo;
    /**
     * Null if the response has no comment key.
     */
    private List<CommentBean> comment;

    public String getUser_logo() {
        return user_logo;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    /** One comment; reply_user_nick_name is set when it answers another comment's author. */
    public static class CommentBean {

        /**
         * Ids are kept as strings, as in the JSON, so compare them with equals.
         */
        private String community_comment_id;
        private String user_id;
        private String user_nick_name;
        private String user_logo_thumb;
        private String reply_user_nick_name;
        private String comment_content;
        /**
         * The time stays the string the backend sends; nothing here parses it.
         */
        private String create_time;

        public String getCommunity_comment_id() {
            return community_comment_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public String getUser_logo_thumb() {
            return user_logo_thumb;
        }

        public String getReply_user_nick_name() {
            return reply_user_nick_name;
        }

        public String getComment_content() {
            return comment_content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
