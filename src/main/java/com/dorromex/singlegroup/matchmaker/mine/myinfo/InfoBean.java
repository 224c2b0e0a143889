/*
 * Holds the profile photo data returned by the photo request in MyInfoPresenter: nickname,
 * user_logo with its state, wei_code, and a list of PhotoBean entries. PhotoBean carries each
 * album photo's id, URL and review state, which MyInfoAlbumAdapter reads to choose the image and
 * the label.
 */
package com.dorromex.singlegroup.matchmaker.mine.myinfo;

import java.util.List;

public class InfoBean {
    private String user_nick_name;
    private String user_logo;
    private int user_logo_state;
    private List<PhotoBean> photo;

    private String wei_code;

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public int getUser_logo_state() {
        return user_logo_state;
    }

    public void setUser_logo_state(int user_logo_state) {
        this.user_logo_state = user_logo_state;
    }

    public List<PhotoBean> getPhoto() {
        return photo;
    }

    public void setPhoto(List<PhotoBean> photo) {
        this.photo = photo;
    }

    public String getWei_code() {
        return wei_code;
    }

    public void setWei_code(String wei_code) {
        this.wei_code = wei_code;
    }

    /**
     * One album entry. MyInfoAlbumAdapter shows a label under the photo only for state 2 and state
     * 3, and the constructor lets entries be built in code as well as parsed from the response.
     */
    public static class PhotoBean{
        private String id;
        private String photo_url;
        private int state;

        /**
         * 状态说明 2 审核中 3 未通过审核
         */

        public PhotoBean(String id,String photo_url, int state) {
            this.id = id;
            this.photo_url = photo_url;
            this.state = state;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

}
