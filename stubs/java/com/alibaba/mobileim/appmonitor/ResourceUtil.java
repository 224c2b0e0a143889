/*
 * Stand-in for the Alibaba IM kit's resource lookup by name.
 */
package com.alibaba.mobileim.appmonitor;

import android.content.Context;

public class ResourceUtil {

    public static int getIdByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
