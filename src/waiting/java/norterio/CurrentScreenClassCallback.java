/*
 * Queued task that asks the measurement service for the current screen class and gives it the
 * waiter to take the answer. When the callback is cleared, the waiter gets null instead.
 */
package norterio;

import android.os.RemoteException;

public final class CurrentScreenClassCallback extends MeasurementClient.BaseTask {

    public final BundleResultWaiter callback;
    public final MeasurementClient client;

    public CurrentScreenClassCallback(final MeasurementClient measurementClient, final BundleResultWaiter bundleResultWaiter) {
        // Qualified super call: BaseTask is an inner class, so it needs the enclosing client
        // instance.
        measurementClient.super();
        this.callback = bundleResultWaiter;
        this.client = measurementClient;
    }

    @Override
    public final void execute() throws RemoteException {
        ((MeasurementService) Checks.checkNotNull(MeasurementClient.serviceOf(this.client))).getCurrentScreenClass(this.callback);
    }

    @Override
    public final void clearCallback() {
        this.callback.setResult(null);
    }
}
