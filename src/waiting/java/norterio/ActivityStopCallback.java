/*
 * Forwards an activity-stopped event to the service of the binding's host, passing the activity
 * through j74.B3 together with the inherited timestamp.
 */
package norterio;

import android.app.Activity;
import android.os.RemoteException;

/** Callback for onActivityStopped. */
public final class ActivityStopCallback extends CallbackHost.ScreenCallbackBase {
    public final Activity activity;
    public final CallbackHost.Binding binding;

    public ActivityStopCallback(CallbackHost.Binding binding, Activity activity) {
        // ScreenCallbackBase is an inner class, so its constructor needs an enclosing instance,
        // and binding.host supplies it.
        binding.host.super();
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onActivityStopped() throws RemoteException {
        Preconditions2.checkNotNull(CallbackHost.getService(binding.host))
                .onActivityStopped(j74.B3(activity), timestamp);
    }

}
