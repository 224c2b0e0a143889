package com.dorromex.singlegroup.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

public class OkGoRequest {

    /** Setting: when set (e.g. http://127.0.0.1:8080), the scheme and host of every request URL are replaced by it. */
    public static final String SERVER = "singlegroup.server";

    /** The tag is any object (a screen, a listener) that the request is filed under. */
    public static <T> void post(String url, Object tag, HttpParams params, AbsCallback<T> callback) {
        OkGo.post(toServer(url)).tag(tag).params(params).execute(callback);
    }

    public static String toServer(String url) {
        String server = System.getProperty(SERVER);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        return server + (path < 0 ? "/" : url.substring(path));
    }
}
