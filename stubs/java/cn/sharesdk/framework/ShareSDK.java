/*
 * Stand-in for ShareSDK 2.x (cn.sharesdk): no social app is installed here, so every platform
 * answers that its client is missing; no account is ever made up.
 */
package cn.sharesdk.framework;

public class ShareSDK {

    public static void initSDK(android.content.Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
