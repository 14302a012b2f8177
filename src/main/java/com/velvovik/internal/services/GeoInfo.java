package com.velvovik.internal.services;

import android.location.Location;

import com.velvovik.internal.JsonBuilder;

import java.util.Locale;

import unnamed.AdConfig;

/** Where the user is: the location the app set, else only the country of the device's locale. */
public final class GeoInfo {

    /** Writes the members of an OpenRTB geo object into the open object of output. */
    public void writeGeo(JsonBuilder output) {
        Location location = AdConfig.instance.location;
        if (location != null) {
            output.key("lat").doubleValue(location.getLatitude());
            output.key("lon").doubleValue(location.getLongitude());
            output.key("type").intValue(1);
            if (location.hasAccuracy()) {
                output.key("accuracy").intValue(Math.round(location.getAccuracy()));
            }
        }
        String country = Locale.getDefault().getISO3Country();
        if (!country.isEmpty()) {
            output.key("country").stringValue(country);
        }
    }
}
