/*
 * Stand-in for ShareSDK 2.x (cn.sharesdk): no social app is installed here, so sharing answers that
 * the client is missing; the Wechat platform's sign-in is one local identity (see Platform).
 */
package cn.sharesdk.framework;

public class ShareSDK {

    public static void initSDK(android.content.Context context) {
        Platform.context = context.getApplicationContext();
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
