package com.fenlelix.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known position as "latitude,longitude" (the geocoder's location parameter),
 * or "" when it has none. Needs the location permission.
 */
public class LocationTools {

    @SuppressLint("MissingPermission")
    public String getLocations(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return "";
        }
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                return location.getLatitude() + "," + location.getLongitude();
            }
        }
        return "";
    }
}
