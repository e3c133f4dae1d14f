package norterio;

import android.os.RemoteException;

/**
 * Asks the measurement service for the session ID and delivers it to a
 * {@link BundleResultWaiter}.
 */
public final class SessionIdCallback extends CallbackHost.ScreenCallbackBase {
  public final BundleResultWaiter callback;
  public final CallbackHost owner;

  /**
   * Creates a callback that forwards the request to the measurement service.
   */
  public SessionIdCallback(final CallbackHost owner, final BundleResultWaiter callback) {
    owner.super();
    this.callback = callback;
    this.owner = owner;
  }

  @Override
  public final void execute() throws RemoteException {
    MeasurementService service = CallbackHost.getService(owner);
    ((MeasurementService) Preconditions2.checkNotNull(service)).getSessionId(callback);
  }

  @Override
  public final void onDestroy() {
    // Complete the waiter without a result.
    callback.setResult(null);
  }
}
