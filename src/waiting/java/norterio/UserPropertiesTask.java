/*
 * Fetches user properties from the measurement service and hands them to a callback. run gets the
 * service from the host and returns early, after logging, when there is none. Otherwise it
 * requires a filter, queries the service, converts the reply to a Bundle and schedules a
 * disconnect. The finally block delivers a Bundle through the host's executor on every path,
 * including the early return and a RemoteException.
 */
package norterio;

import android.os.Bundle;
import android.os.RemoteException;

/** Runnable which returns the user properties using the provided callback. */
public final class UserPropertiesTask implements Runnable {

  public final ResultCallback2 callback;
  public final ParcelableEntry filter;
  public final boolean includeInternal;
  public final String name;
  public final String origin;
  public final MeasurementServiceClient host;

  public UserPropertiesTask(
      MeasurementServiceClient host,
      String origin,
      String name,
      ParcelableEntry filter,
      boolean includeInternal,
      ResultCallback2 callback) {
    this.name = origin;
    this.origin = name;
    this.filter = filter;
    this.includeInternal = includeInternal;
    this.callback = callback;
    this.host = host;
  }

  @Override
  public final void run() {
    // Starts empty so that every failure path still delivers a Bundle, with no properties, to the
    // callback.
    Bundle bundle = new Bundle();
    try {
      RemoteService uploader = MeasurementServiceClient.getService(host);
      if (uploader == null) {
        host.getLogger().error().log("Failed to get user properties; not connected to service", name, origin);
        return;
      }

      // If this check throws, the finally block still delivers the empty Bundle before the
      // exception leaves run.
      Preconditions2.checkNotNull(filter);
      bundle = UserPropertyConverter.toUserProperties(uploader.getUserProperties(name, origin, includeInternal, filter));
      // Reached only after a successful fetch and conversion, so a failed call schedules no
      // disconnect here.
      MeasurementServiceClient.scheduleDisconnectFrom(host);
    } catch (RemoteException e) {
      host.getLogger().error().log("Failed to get user properties; remote exception", name, e);
    } finally {
      host.getExecutor().deliverResult(callback, bundle);
    }
  }
}
