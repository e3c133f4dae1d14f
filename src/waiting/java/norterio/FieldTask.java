/*
 * Runnable that, when run, sends a query through the client of owner's service, passing the stored
 * key name, key value and flag. It also hands over resultRef, the same AtomicReference the creator
 * passed in, so creator and query share it.
 */
package norterio;

import java.util.concurrent.atomic.AtomicReference;

public final class FieldTask implements Runnable {
    public final AtomicReference resultRef;
    public final String pendingName;
    public final String keyName;
    public final String keyValue;
    public final boolean isFlagged;
    public final AppMeasurementImpl owner;

    public FieldTask(AppMeasurementImpl owner, AtomicReference resultRef, String pendingName, String keyName, String keyValue, boolean isFlagged) {
        this.resultRef = resultRef;
        this.pendingName = null;
        this.keyName = keyName;
        this.keyValue = keyValue;
        this.isFlagged = isFlagged;
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.service.getClient().query(resultRef, null, keyName, keyValue, isFlagged);
    }
}
