/*
 * Listens for NMEA sentences and GNSS satellite status through LocationManager once start
 * succeeds, and addNmeaExtras copies the latest satellite counts and one numeric NMEA field into a
 * Location's extras. The callbacks write lastNmea, lastNmeaTime and the satellite counts, which
 * addNmeaExtras later reads. Satellite counts are always added; the NMEA value only while started,
 * with NMEA enabled in the preferences and a matching sentence received within the last five
 * seconds.
 */
package norterio;

import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Bundle;

import java.util.Calendar;

import app.strings.NativeStringDecoder;

public class NmeaLocationListener {
    public final Context context;
    public String lastNmea;
    public final LocationManager locationManager;
    public final Preferences settings;
    /**
     * True only between a successful start and stop; gates the NMEA part of addNmeaExtras.
     */
    public boolean started = false;
    /**
     * Kept as doubles because they go into the extras with putDouble; both stay 0.0 until the
     * first status callback.
     */
    public double satelliteCount;
    public double usedSatellites;
    public Calendar lastNmeaTime;
    public OnNmeaMessageListener nmeaListener;
    public GnssStatus.Callback gnssCallback;

    public NmeaLocationListener(Context context, Preferences preferences) {
        this.context = context;
        this.settings = preferences;
        this.locationManager = (LocationManager) context.getSystemService(NativeStringDecoder.decrypt("H2ks"));
        this.nmeaListener = new OnNmeaMessageListener() {
            @Override
            public void onNmeaMessage(String message, long timestamp) {
                NmeaLocationListener.this.onNmeaMessage(message, timestamp);
            }
        };
        this.gnssCallback = new GnssStatus.Callback() {
            @Override
            public void onSatelliteStatusChanged(GnssStatus gnssStatus) {
                NmeaLocationListener.this.satelliteCount = gnssStatus.getSatelliteCount();
                // The used count restarts from zero on each update; 12 satellites with 7 used in
                // the fix give 12.0 and 7.0.
                NmeaLocationListener.this.usedSatellites = 0.0d;
                for (int i = 0; i < NmeaLocationListener.this.satelliteCount; i++) {
                    if (gnssStatus.usedInFix(i)) {
                        NmeaLocationListener.this.usedSatellites += 1.0d;
                    }
                }
            }
        };
    }

    public void addNmeaExtras(Location location) {
        if (location == null) {
            return;
        }
        if (location.getExtras() == null) {
            location.setExtras(Bundle.EMPTY);
        }
        // Satellite counts are added even before start, in which case they are 0.0.
        location.getExtras().putDouble(NativeStringDecoder.decrypt("H2kj"), this.satelliteCount);
        location.getExtras().putDouble(NativeStringDecoder.decrypt("H2kY"), this.usedSatellites);
        if (this.lastNmea != null && this.settings != null && this.started) {
            Calendar instance = Calendar.getInstance();
            // Calendar field 13 is SECOND, so this is five seconds before now; an older sentence
            // is ignored.
            instance.add(13, -5);
            Calendar calendar = this.lastNmeaTime;
            if (calendar == null || !calendar.before(instance)) {
                if (!this.settings.isNmeaEnabled()) {
                    return;
                }
                String[] split = this.lastNmea.split(NativeStringDecoder.decrypt("H2k5"));
                String head = split[0];
                // The value is taken only when the whole trimmed sentence matches the pattern and
                // its tenth field exists and is non-empty; a non-numeric tenth field makes
                // parseDouble throw NumberFormatException.
                if (this.lastNmea.trim().matches(NativeStringDecoder.decrypt("H2kd")) && split.length > 9 && !split[9].isEmpty()) {
                    double parseDouble = Double.parseDouble(split[9]);
                    if (location.getExtras() == null) {
                        location.setExtras(Bundle.EMPTY);
                    }
                    location.getExtras().putDouble(NativeStringDecoder.decrypt("H2k2"), parseDouble);
                }
            }
        }
    }

    public final void onNmeaMessage(String message, long timestamp) {
        // Only sentences matching the pattern are kept, stamped with the local receive time rather
        // than the supplied timestamp.
        if (message.trim().matches(NativeStringDecoder.decrypt("H2kS"))) {
            this.lastNmea = message;
            this.lastNmeaTime = Calendar.getInstance();
        }
    }

    public void start() {
        // Calls after a successful start do nothing.
        if (this.started) {
            return;
        }
        // A result of 0 is PERMISSION_GRANTED; without it, settings or a LocationManager, nothing
        // registers and started stays false, so a later call can try again.
        if (this.settings != null && this.locationManager != null && this.context.checkSelfPermission(NativeStringDecoder.decrypt("H2kr")) == 0) {
            this.locationManager.addNmeaListener(this.nmeaListener, null);
            this.locationManager.registerGnssStatusCallback(this.gnssCallback, null);
            this.started = true;
        }
    }

    public void stop() {
        // Unregisters without checking started; lastNmea and its time are kept, so a sentence
        // under five seconds old can still be used after a restart.
        if (this.settings != null && this.locationManager != null) {
            this.locationManager.removeNmeaListener(this.nmeaListener);
            this.locationManager.unregisterGnssStatusCallback(this.gnssCallback);
            this.started = false;
        }
    }
}
