/*
 * Reads the device's SDK level, manufacturer and model straight from android.os.Build, with no
 * caching or checks.
 */
package com.dorromex.singlegroup.util.currency;

import android.os.Build;

public class DeviceUtils {

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
