package com.dorromex.singlegroup.util;

public class Constants {

    /** The IM kit's app key. */
    public static final String APPKEY = "23015524";
    /** Extra: how many pictures may still be picked. */
    public static final String INTENT_COUNT = "count";
    public static int IS_AVATAR_CHANGED = 0;
    /** What the picker returned last: 0 pictures, else a video. */
    public static int pic_or_viedo = 0;
}
