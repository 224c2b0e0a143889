/*
 * A lazily created singleton around the system LocationManager. It returns the first non-null last
 * known location among the enabled providers, in the order getProviders gives them. It never
 * requests fresh updates.
 */
package com.dorromex.singlegroup.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device location from Android's LocationManager: the last known fix of any provider.
 */
public class LocationUtils {

    private static LocationUtils instance;
    private final LocationManager locationManager;

    private LocationUtils(Context context) {
        // The application context is used, so the singleton holds no activity.
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public Location showLocation() {
        // The true argument limits the loop to enabled providers.
        for (String provider : locationManager.getProviders(true)) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            } catch (SecurityException e) {
                // Without location permission the call throws, and this returns null, just as when
                // there is no fix.
                return null;
            }
        }
        return null;
    }
}
