/*
 * Carries the matchmaker summary that the presenter receives from haveNewApplyInviteRecord and
 * passes to the fragment's showData, which copies the values into its fields, views and
 * preferences.
 */
package com.dorromex.singlegroup.matchmaker.mine;

public class MatchMakerBean {


    private String fee;
    /**
     * Pending count. showData shows it as a badge only when it is greater than zero.
     */
    private int apply_xyh_count;
    /**
     * Kept as a string and written to preferences unchanged under the key "single_count".
     */
    private String single_count;
    /**
     * Passed to the share dialog when the invite entry is tapped. It is also saved to preferences.
     */
    private String invitation_link;
    private String apply_count;
    private String invite_count;
    /**
     * Used to open the matchmaker-details screen. If it is null or empty, the fragment shows a
     * toast instead.
     */
    private String user_id;
    private String user_nick_name;
    private String user_logo_thumb;
    /**
     * showData treats 1 and 4 as two different photo-status icons. Any other value hides both
     * icons.
     */
    private int user_logo_thumb_state;
    /**
     * Passed to the push-offer screen and saved to preferences under "task_id".
     */
    private String task_id;


    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public int getApply_xyh_count() {
        return apply_xyh_count;
    }

    public void setApply_xyh_count(int apply_xyh_count) {
        this.apply_xyh_count = apply_xyh_count;
    }

    public String getSingle_count() {
        return single_count;
    }

    public void setSingle_count(String single_count) {
        this.single_count = single_count;
    }

    public String getInvitation_link() {
        return invitation_link;
    }

    public void setInvitation_link(String invitation_link) {
        this.invitation_link = invitation_link;
    }

    public String getApply_count() {
        return apply_count;
    }

    public void setApply_count(String apply_count) {
        this.apply_count = apply_count;
    }

    public String getInvite_count() {
        return invite_count;
    }

    public void setInvite_count(String invite_count) {
        this.invite_count = invite_count;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }

    public void setUser_logo_thumb(String user_logo_thumb) {
        this.user_logo_thumb = user_logo_thumb;
    }

    public int getUser_logo_thumb_state() {
        return user_logo_thumb_state;
    }

    public void setUser_logo_thumb_state(int user_logo_thumb_state) {
        this.user_logo_thumb_state = user_logo_thumb_state;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}
