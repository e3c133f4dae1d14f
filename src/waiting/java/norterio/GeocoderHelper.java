/*
 * Forward and reverse geocoding through the platform Geocoder, asking for at most five results and
 * answering through a GeocodeCallback. Each lookup creates a new Geocoder with the locale held at
 * that moment, so setLocale affects only later calls. On API 33 and newer, the listener-based
 * lookup is used and the platform invokes the callback. On older versions, the blocking lookup
 * runs on the calling thread, and its result or IOException message reaches the callback before
 * the method returns.
 */
package norterio;

import android.content.Context;
import android.location.Geocoder;
import android.os.Build;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocoderHelper {
    public final Context context;
    /**
     * Null until setLocale is called; while null, createGeocoder builds a Geocoder with the
     * default locale.
     */
    public Locale locale;

    public GeocoderHelper(Context context) {
        this.context = context;
    }

    public static Geocoder createGeocoder(Context context, Locale locale) {
        if (locale != null) {
            return new Geocoder(context, locale);
        }
        return new Geocoder(context);
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public boolean isPresent() {
        return Geocoder.isPresent();
    }

    public void geocodeName(String str, GeocodeCallback geocodeCallback) {
        Geocoder createGeocoder = createGeocoder(this.context, this.locale);
        if (Build.VERSION.SDK_INT >= 33) {
            lookupNameAsync(createGeocoder, str, 5, geocodeCallback);
            return;
        }
        // Only IOException is turned into onError; any other exception from the lookup propagates
        // to the caller.
        try {
            geocodeCallback.onGeocode(lookupName(createGeocoder, str));
        } catch (IOException e) {
            geocodeCallback.onError(e.getMessage());
        }
    }

    public final List lookupName(Geocoder geocoder, String str) throws IOException {
        return geocoder.getFromLocationName(str, 5);
    }

    /**
     * The count argument is passed through as given; geocodeName supplies 5.
     */
    public final void lookupNameAsync(Geocoder geocoder, String str, int i, final GeocodeCallback geocodeCallback) {
        geocoder.getFromLocationName(str, i, new Geocoder.GeocodeListener() {
            public void onError(String str2) {
                geocodeCallback.onError(str2);
            }

            public void onGeocode(List list) {
                geocodeCallback.onGeocode(list);
            }
        });
    }

    public void geocodeLocation(double d, double d2, GeocodeCallback geocodeCallback) {
        Geocoder createGeocoder = createGeocoder(this.context, this.locale);
        if (Build.VERSION.SDK_INT >= 33) {
            lookupLocationAsync(createGeocoder, d, d2, 5, geocodeCallback);
            return;
        }
        try {
            geocodeCallback.onGeocode(lookupLocation(createGeocoder, d, d2));
        } catch (IOException e) {
            geocodeCallback.onError(e.getMessage());
        }
    }

    public final List lookupLocation(Geocoder geocoder, double d, double d2) throws IOException {
        return geocoder.getFromLocation(d, d2, 5);
    }

    /**
     * Forwards both listener callbacks unchanged to the given callback.
     */
    public final void lookupLocationAsync(Geocoder geocoder, double d, double d2, int i, final GeocodeCallback geocodeCallback) {
        geocoder.getFromLocation(d, d2, i, new Geocoder.GeocodeListener() {
            public void onError(String str) {
                geocodeCallback.onError(str);
            }

            public void onGeocode(List list) {
                geocodeCallback.onGeocode(list);
            }
        });
    }
}
