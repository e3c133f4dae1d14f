/*
 * Task that asks the owning client's measurement service to clear a conditional user property,
 * passing the name, origin and bundle given at construction.
 */
package norterio;

import android.os.Bundle;
import android.os.RemoteException;

public final class ClearPropertyCall extends MeasurementClient.BaseTask {

  public final String name;
  public final String origin;
  public final Bundle params;
  public final MeasurementClient owner;

  public ClearPropertyCall(MeasurementClient client, String name, String origin, Bundle params) {
    // Binds the enclosing MeasurementClient instance that the inner BaseTask class requires.
    client.super();
    this.name = name;
    this.origin = origin;
    this.params = params;
    this.owner = client;
  }

  @Override
  public final void execute() throws RemoteException {
    MeasurementService service =
        (MeasurementService) Preconditions2.checkNotNull(MeasurementClient.getService(this.owner));
    service.clearConditionalUserProperty(this.name, this.origin, this.params);
  }
}
