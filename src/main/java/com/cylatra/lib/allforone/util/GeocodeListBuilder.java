package com.cylatra.lib.allforone.util;

import android.location.Address;
import android.location.Geocoder;

import com.cylatra.lib.allforone.constant.Contextor;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Reverse geocoding of a position to the name of its country, through the platform Geocoder.
 */
public class GeocodeListBuilder {

    /**
     * Null when the position can't be resolved.
     */
    public static String getCountryName(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(Contextor.getInstance().getContext(), Locale.ENGLISH);
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getCountryName();
            }
        } catch (IOException | IllegalArgumentException e) {
            // no country for this position
        }
        return null;
    }
}
