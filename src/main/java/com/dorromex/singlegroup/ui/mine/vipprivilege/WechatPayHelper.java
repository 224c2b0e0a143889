package com.dorromex.singlegroup.ui.mine.vipprivilege;

import com.dorromex.singlegroup.util.currency.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Registers the app with the WeChat SDK, for WeChat Pay and its result screen.
 */
public class WechatPayHelper {

    /** The app's id on the WeChat open platform; the backend signs its WeChat orders for it. */
    public static final String APP_ID = "wx0123456789abcdef";

    private static WechatPayHelper instance;

    public static WechatPayHelper getInstence() {
        if (instance == null) {
            instance = new WechatPayHelper();
        }
        return instance;
    }

    public IWXAPI regToWx() {
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.getContext(), APP_ID, true);
        api.registerApp(APP_ID);
        return api;
    }
}
