/*
 * Stand-in for ShareSDK 2.x PlatformDb: the authorised account's data, empty as none is authorised.
 */
package cn.sharesdk.framework;

public class PlatformDb {

    public String exportData() {
        return "{}";
    }
}
