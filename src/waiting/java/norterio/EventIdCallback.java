package norterio;

import android.os.RemoteException;

/**
 * Asks the measurement service to generate an event ID and delivers it to a
 * {@link BundleResultWaiter}.
 */
public final class EventIdCallback extends CallbackHost.ScreenCallbackBase {
  public final BundleResultWaiter callback;
  public final CallbackHost owner;

  /**
   * Creates a callback that forwards the request to the measurement service.
   */
  public EventIdCallback(final CallbackHost owner, final BundleResultWaiter callback) {
    // The superclass is an inner class of CallbackHost, so the enclosing instance must be supplied
    // through owner.
    owner.super();
    this.callback = callback;
    this.owner = owner;
  }

  @Override
  public final void execute() throws RemoteException {
    MeasurementService service = CallbackHost.getService(owner);
    ((MeasurementService) Preconditions2.checkNotNull(service)).generateEventId(callback);
  }

  @Override
  public final void onDestroy() {
    // Complete the waiter without a result.
    callback.setResult(null);
  }
}
