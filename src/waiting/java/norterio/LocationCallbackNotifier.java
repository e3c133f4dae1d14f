/*
 * Notifier that holds one LocationResult and hands it to each listener it is given; each listener
 * must be a LocationResultListener or the cast fails.
 */
package norterio;

import com.google.android.gms.location.LocationResult;

/**
 * Notifier that passes a {@link LocationResult} to a {@link LocationResultListener}.
 */
public final class LocationCallbackNotifier implements ListenerBase.Notifier {

    public final LocationResult location;

    public LocationCallbackNotifier(LocationUpdateSource source, LocationResult result) {
        this.location = result;
    }

    @Override
    public final void notifyListener(Object listener) {
        ((LocationResultListener) listener).onLocationResult(this.location);
    }

    /**
     * Nothing needs releasing after delivery.
     */
    @Override
    public final void onCompleted() {
    }
}
