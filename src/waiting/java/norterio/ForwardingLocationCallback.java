/*
 * Location callback that re-posts each availability, result and completion event as a notifier
 * task on the client's executor, so handling runs there rather than on the calling thread. Each
 * notifier gets this callback plus the event data. withRequest passes a config to the client, and
 * removeLocationUpdates stops that same executor.
 */
package norterio;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class ForwardingLocationCallback extends LocationCallback2 {
    public final LocationClient client;

    public ForwardingLocationCallback(LocationClient locationClient) {
        this.client = locationClient;
    }

    public final ForwardingLocationCallback withRequest(Config2 config2) {
        LocationClient locationClient = this.client;
        locationClient.request(config2);
        // Returning this lets a request be chained directly onto construction.
        return this;
    }

    public final void removeLocationUpdates() {
        this.client.getExecutor().stop();
    }

    public final LocationClient getClient() {
        return this.client;
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        this.client.getExecutor().execute(new LocationAvailabilityNotifier(this, locationAvailability));
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        this.client.getExecutor().execute(new LocationCallbackNotifier(this, locationResult));
    }

    @Override
    public final void onCompleted() {
        this.client.getExecutor().execute(new LocationCompletionNotifier(this));
    }
}
