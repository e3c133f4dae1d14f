/*
 * A callback bound to a CallbackHost. When asked, it fetches the GMP app id from the host's
 * MeasurementService into the result waiter, and on error it completes that waiter with null.
 */
package norterio;

import android.os.RemoteException;

public final class GmpAppIdStub extends CallbackHost.ScreenCallbackBase {
    public final BundleResultWaiter callback;
    public final CallbackHost service;

    public GmpAppIdStub(CallbackHost appMeasurementDynamiteService, BundleResultWaiter resultWaiter) {
        // The qualified super call is needed because ScreenCallbackBase is an inner class of
        // CallbackHost and needs an enclosing instance.
        appMeasurementDynamiteService.super();
        this.service = appMeasurementDynamiteService;
        this.callback = resultWaiter;
    }

    @Override
    public final void fetchGmpAppId() throws RemoteException {
        ((MeasurementService) Preconditions2.checkNotNull(CallbackHost.getService(this.service)))
            .getGmpAppId(this.callback);
    }

    @Override
    public final void onError() {
        // Completing with null lets a waiting caller go on instead of blocking on a result that
        // will never arrive.
        this.callback.setResult(null);
    }
}
