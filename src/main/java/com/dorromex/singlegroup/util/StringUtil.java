package com.dorromex.singlegroup.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtil {

    /** Host of the uploaded media (the app builds video urls on it the same way). */
    private static final String MEDIA_HOST = "http://media.example/";

    /** A stored object key such as "photo/1.png" or "/video/a.mp4" becomes a url; urls stay as they are. */
    public static String formatUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        return MEDIA_HOST + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** A time stamp in seconds, as the backend sends it, as a date, e.g. "2018-06-01". */
    public static String stampToDate(String stamp) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(stamp) * 1000));
    }
}
