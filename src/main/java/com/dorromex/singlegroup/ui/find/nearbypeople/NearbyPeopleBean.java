/*
 * Each nearby user comes as seven string fields that are only read here, since no method in the
 * class sets any of them.
 */
package com.dorromex.singlegroup.ui.find.nearbypeople;

/**
 * One user near the viewer, as User/User/nearPeople answers it; distance is shown as given.
 */
public class NearbyPeopleBean {

    private String user_id;
    private String user_logo_thumb;
    private String user_nick_name;
    private String marital_status;
    /**
     * The birthday is kept as a raw string, and nothing in this class turns it into an age.
     */
    private String user_birthday;
    private String height;
    private String distance;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public String getUser_birthday() {
        return user_birthday;
    }

    public String getHeight() {
        return height;
    }

    public String getDistance() {
        return distance;
    }
}
