/*
 * A queued task that reports the current screen for an activity to the measurement service held by
 * its owning MeasurementClient.
 */
package norterio;

import android.app.Activity;
import android.os.RemoteException;

public final class ScreenTrackingCallback extends MeasurementClient.BaseTask {
    public final Activity activity;
    public final String screenName;
    public final String screenClass;
    public final MeasurementClient owner;

    public ScreenTrackingCallback(MeasurementClient owner, final Activity activity, final String screenName,
                                    final String screenClass) {
        // The qualified super call binds this inner BaseTask to the given client.
        owner.super();
        this.activity = activity;
        this.screenName = screenName;
        this.screenClass = screenClass;
        this.owner = owner;
    }

    /**
     * Throws if the owner has no service. Otherwise it passes the wrapped activity, both names and
     * the inherited timestamp.
     */
    @Override
    public final void logScreenView() throws RemoteException {
        ((MeasurementService) Preconditions2.checkNotNull(MeasurementClient.getService(this.owner))).setCurrentScreen(ObjectWrapper.wrap(activity), this.screenName, this.screenClass, this.timestamp);
    }
}
