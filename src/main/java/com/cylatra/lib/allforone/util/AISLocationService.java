/*
 * Wraps SmartLocation for location-state checks, continuous updates at three accuracy presets and
 * a one-shot lookup of the current country, all through one lazily created shared instance. Every
 * call takes its context from Contextor, so Contextor must hold a context first. When location
 * services are off, requests post a notification that opens the system location settings, then
 * report onLocationUnavailable instead of starting tracking. Continuous tracking started here
 * keeps running until removeLocationUpdate stops it.
 */
package com.cylatra.lib.allforone.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import androidx.core.app.NotificationCompat;

import com.cylatra.lib.allforone.R;
import com.cylatra.lib.allforone.constant.Contextor;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.config.LocationAccuracy;
import io.nlopez.smartlocation.location.config.LocationParams;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesWithFallbackProvider;

public class AISLocationService {

  public static final int LOCATION_REQUEST_CODE = 2001;
  public static final int LOCATION_NOTIFICATION_ID = 2000;

  /**
   * Receives results from the request*LocationUpdate methods. onLocationUnavailable fires once,
   * synchronously, when location services are disabled.
   */
  public interface LocationListener {
    void onLocationChanged(Location location);

    void onLocationUnavailable();
  }

  private static AISLocationService service;

  public static AISLocationService getInstance() {
    if (service == null) {
      service = new AISLocationService();
    }
    return service;
  }

  public boolean isLocationServicesEnabled() {
    return SmartLocation.with(Contextor.getInstance().getContext()).location().state()
        .locationServicesEnabled();
  }

  public boolean isGpsAvailable() {
    return SmartLocation.with(Contextor.getInstance().getContext()).location().state()
        .isGpsAvailable();
  }

  public boolean isNetworkAvailable() {
    return SmartLocation.with(Contextor.getInstance().getContext()).location().state()
        .isNetworkAvailable();
  }

  public boolean isAnyProviderAvailable() {
    return SmartLocation.with(Contextor.getInstance().getContext()).location().state()
        .isAnyProviderAvailable();
  }

  /**
   * Uses high accuracy, a 2000 ms update interval and no distance threshold.
   */
  public void requestHighPowerLocationUpdate(LocationListener listener) {
    requestLocationUpdate(LocationAccuracy.HIGH, 2000, 0, listener);
  }

  /**
   * Uses medium accuracy, a 5000 ms interval and a distance of 100.
   */
  public void requestBalancePowerLocationUpdate(LocationListener listener) {
    requestLocationUpdate(LocationAccuracy.MEDIUM, 5000, 100, listener);
  }

  /**
   * Uses low accuracy, a 10000 ms interval and a distance of 500.
   */
  public void requestLowPowerLocationUpdate(LocationListener listener) {
    requestLocationUpdate(LocationAccuracy.LOW, 10000, 500, listener);
  }

  /**
   * Checks location services first. The interval and distance go into SmartLocation's
   * LocationParams, and the provider tries Play services before falling back.
   */
  private void requestLocationUpdate(LocationAccuracy locationAccuracy, long intervalInMillis,
      float distance, final LocationListener listener) {
    if (isLocationServicesEnabled()) {
      LocationParams locationParams = new LocationParams.Builder().setAccuracy(locationAccuracy)
          .setInterval(intervalInMillis)
          .setDistance(distance)
          .build();
      SmartLocation.with(Contextor.getInstance().getContext())
          .location(new LocationGooglePlayServicesWithFallbackProvider(
              Contextor.getInstance().getContext()))
          .continuous()
          .config(locationParams)
          .start(new OnLocationUpdatedListener() {
            @Override
            public void onLocationUpdated(Location location) {
              // A null listener still starts tracking, and its updates are simply dropped.
              if (listener != null) {
                listener.onLocationChanged(location);
              }
            }
          });
    } else {
      // The notification is posted before the listener is told, so it appears even when no
      // listener is given.
      createLocationNotification();
      if (listener != null) {
        listener.onLocationUnavailable();
      }
    }
  }

  /**
   * Stops the shared SmartLocation location tracking for the Contextor context, ending both
   * continuous updates and a pending single fix.
   */
  public void removeLocationUpdate() {
    SmartLocation.with(Contextor.getInstance().getContext()).location().stop();
  }

  private void removeGeocoderUpdate() {
    SmartLocation.with(Contextor.getInstance().getContext()).geocoding().stop();
  }

  public void openLocationSettings(Context context) {
    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    context.startActivity(intent);
  }

  /**
   * Tapping the notification opens location settings and auto-cancels it. Because
   * LOCATION_NOTIFICATION_ID is fixed, a repeated notice replaces the earlier one rather than
   * stacking.
   */
  private void createLocationNotification() {
    Context context = Contextor.getInstance().getContext();
    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    PendingIntent pendingIntent =
        PendingIntent.getActivity(context, LOCATION_REQUEST_CODE, intent,
            Intent.FLAG_ACTIVITY_NEW_TASK);

    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
    mBuilder
        .setSmallIcon(R.drawable.ic_location)
        .setContentTitle(context.getString(R.string.enable_location_service))
        .setContentText(context.getString(R.string.open_location_settings))
        .setContentIntent(pendingIntent)
        .setAutoCancel(true);
    NotificationManager mNotifyMgr =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    mNotifyMgr.notify(LOCATION_NOTIFICATION_ID, mBuilder.build());
  }

  /**
   * Returns the library's cached last fix, or a substitute Location at fixed coordinates when
   * there is none, so callers never receive null.
   */
  public Location getLastLocation() {
    Location location = SmartLocation.with(Contextor.getInstance().getContext())
        .location()
        .getLastLocation();
    if (location == null) {
      location = new Location("");
      location.setLatitude(13.756331);
      location.setLongitude(100.501765);
    }
    return location;
  }

  /**
   * The result of getCurrentCountry, where onCountryResolved is delivered on the main thread.
   */
  public interface CountryCallback {

    void onCountryResolved(String countryName);

    void onLocationUnavailable();
  }

  public void getCurrentCountry(final CountryCallback callback) {
    if (isLocationServicesEnabled()) {
      Context context = Contextor.getInstance().getContext();
      LocationParams locationParams =
          new LocationParams.Builder().setAccuracy(LocationAccuracy.HIGH).build();
      SmartLocation.with(context)
          .location(new LocationGooglePlayServicesWithFallbackProvider(context))
          .oneFix()
          .config(locationParams)
          .start(new OnLocationUpdatedListener() {
            @Override
            public void onLocationUpdated(Location location) {
              // One fix is enough, so tracking is stopped before geocoding starts.
              removeLocationUpdate();
              // Geocoding runs on a new background thread, away from the thread that delivers the
              // update, and the country name is posted back to the main looper.
              new Thread(() -> {
                final String countryName =
                    GeocodeListBuilder.getCountryName(location.getLatitude(), location.getLongitude());
                // With a null callback the lookup still runs, but its result is discarded.
                if (callback != null) {
                  new Handler(Looper.getMainLooper()).post(() -> callback.onCountryResolved(countryName));
                }
              }).start();
            }
          });
    } else {
      createLocationNotification();
      if (callback != null) {
        callback.onLocationUnavailable();
      }
    }
  }
}
