/*
 * Static helpers around the stored login. saveUserCache writes the whole LoginBean as Gson JSON,
 * and its token separately, through PreferencesUtils. The getters read them back and rebuild the
 * bean on every call. The IM name and password come from that rebuilt bean, or null when none is
 * stored. Latitude and longitude ask LocationUtils for the last known fix each time and return 0
 * when there is none.
 */
package com.dorromex.singlegroup.util;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.ui.mine.myprofile.PartnerConditionsBean;
import com.dorromex.singlegroup.util.currency.Utils;
import com.google.gson.Gson;

/**
 * The logged-in user, kept in preferences: the whole LoginBean under "user", its token under "token".
 */
public class AccountUtils {

    private static final String USER = "user";
    private static final String TOKEN = "token";

    public static void saveUserCache(Context context, LoginBean user) {
        PreferencesUtils.putString(context, USER, new Gson().toJson(user));
        // getUserToken reads this key directly, without parsing the user JSON.
        PreferencesUtils.putString(context, TOKEN, user.getToken());
    }

    /** The partner conditions last loaded, kept under "partner_conditions". */
    public static void savePartnerConditionsCache(Context context, PartnerConditionsBean conditions) {
        PreferencesUtils.putString(context, "partner_conditions", new Gson().toJson(conditions));
    }

    public static LoginBean getUser(Context context) {
        String json = PreferencesUtils.getString(context, USER);
        // A null or empty value, as after log-out, gives null without parsing.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LoginBean.class);
    }

    public static String getUserToken(Context context) {
        return PreferencesUtils.getString(context, TOKEN);
    }

    public static String getUser_BaichuanName(Context context) {
        LoginBean user = getUser(context);
        // Read from the cached bean, so the value changes only when saveUserCache runs again.
        return user == null ? null : user.getUser_emchat_name();
    }

    public static String getUser_BaichuanPass(Context context) {
        LoginBean user = getUser(context);
        return user == null ? null : user.getUser_emchat_password();
    }

    /** The device's last known latitude, 0 when none is known. */
    public static double getMyLat() {
        // Each call asks the providers afresh; nothing is cached here.
        Location location = LocationUtils.getInstance(Utils.getContext()).showLocation();
        return location == null ? 0 : location.getLatitude();
    }

    /** The device's last known longitude, 0 when none is known. */
    public static double getMyLng() {
        Location location = LocationUtils.getInstance(Utils.getContext()).showLocation();
        return location == null ? 0 : location.getLongitude();
    }
}
