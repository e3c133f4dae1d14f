/*
 * Task that, when executed, passes its stored Bundle and its inherited timestamp to the client's
 * measurement service through setConditionalUserProperty.
 */
package norterio;

import android.os.Bundle;
import android.os.RemoteException;

public final class SetConditionalPropertyTask extends MeasurementClient.BaseTask {
    public final Bundle params;
    public final MeasurementClient client;

    public SetConditionalPropertyTask(final MeasurementClient client, final Bundle bundle) {
        // BaseTask is an inner class of MeasurementClient, so the base task is bound to this
        // client instance.
        client.super();
        this.params = bundle;
        this.client = client;
    }

    @Override
    public final void execute() throws RemoteException {
        ((MeasurementService) Preconditions2.checkNotNull(MeasurementClient.getService(client))).setConditionalUserProperty(params, this.timestamp);
    }
}
