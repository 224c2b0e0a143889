/*
 * Stand-in for ShareSDK 2.x PlatformDb: the authorised account's data, its user id as JSON, empty
 * when no account is authorised.
 */
package cn.sharesdk.framework;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformDb {

    private final String userId;

    PlatformDb(String userId) {
        this.userId = userId;
    }

    public String exportData() {
        JSONObject data = new JSONObject();
        try {
            data.putOpt("userID", userId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return data.toString();
    }
}
