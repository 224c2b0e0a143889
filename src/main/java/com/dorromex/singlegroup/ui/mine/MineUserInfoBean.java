/*
 * Holds the user-info payload that the presenter receives for the profile page, with a nested
 * EnvelopeBean for the banner. Almost every value is a string, including flags. The fragment
 * treats is_sign as signed only when it equals "1", treats a non-empty vip_end_time as VIP, and
 * shows the banner only when the envelope content is non-null. notice holds the marquee lines
 * compared against the fragment's current list. The getters and setters read and write the fields
 * directly, with no checks.
 */
package com.dorromex.singlegroup.ui.mine;

import java.util.List;

public class MineUserInfoBean {

    private String invitation_link;
    private String user_logo_thumb;
    private String user_nick_name;
    private String auth_state;
    private String vip_name;
    private String vip_state;
    /**
     * Read through TextUtils.isEmpty, so null and an empty string both mean no VIP data.
     */
    private String vip_end_time;
    private String user_name;
    private String user_self_state;
    private String customer_phone;
    private String customer_wei;
    private String customer_qq;
    /**
     * A string flag; only the exact value "1" puts the check-in button into its signed state.
     */
    private String is_sign;
    /**
     * The fragment calls getEnvelope().getContent() on every load, so each payload is expected to
     * carry this object.
     */
    private EnvelopeBean envelope;
    /**
     * Replaces the marquee contents only when it differs element by element from the fragment's
     * current list.
     */
    private List<String> notice;

    public String getInvitation_link() {
        return invitation_link;
    }

    public void setInvitation_link(String invitation_link) {
        this.invitation_link = invitation_link;
    }

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }

    public void setUser_logo_thumb(String user_logo_thumb) {
        this.user_logo_thumb = user_logo_thumb;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getVip_name() {
        return vip_name;
    }

    public void setVip_name(String vip_name) {
        this.vip_name = vip_name;
    }

    public String getVip_state() {
        return vip_state;
    }

    public void setVip_state(String vip_state) {
        this.vip_state = vip_state;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public void setVip_end_time(String vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    public String getAuth_state() {
        return auth_state;
    }

    public void setAuth_state(String auth_state) {
        this.auth_state = auth_state;
    }

    public String getUser_self_state() {
        return user_self_state;
    }

    public void setUser_self_state(String user_self_state) {
        this.user_self_state = user_self_state;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getCustomer_wei() {
        return customer_wei;
    }

    public void setCustomer_wei(String customer_wei) {
        this.customer_wei = customer_wei;
    }

    public String getCustomer_qq() {
        return customer_qq;
    }

    public void setCustomer_qq(String customer_qq) {
        this.customer_qq = customer_qq;
    }

    /**
     * Returns the stored list itself; the fragment copies its elements into its own list and does
     * not keep this reference.
     */
    public List<String> getNotice() {
        return notice;
    }

    public void setNotice(List<String> notice) {
        this.notice = notice;
    }

    public EnvelopeBean getEnvelope() {
        return envelope;
    }

    public void setEnvelope(EnvelopeBean envelope) {
        this.envelope = envelope;
    }

    /**
     * Banner payload: content is the text shown in the banner, and detail is the page opened in
     * the web view when that text is tapped.
     */
    public static class EnvelopeBean {
        private String content;
        private String detail;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
