/*
 * Defers a call to the owner's service loadInto, passing the shared AtomicReference, key and
 * value; the label field is stored as null whatever is passed, and run passes null in the matching
 * argument.
 */
package norterio;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceWriter implements Runnable {
    public final AppMeasurementImpl owner;
    public final String key;
    public final String label;
    public final AtomicReference reference;
    public final String value;

    public ReferenceWriter(AppMeasurementImpl appMeasurement, AtomicReference atomicReference, String ignoredLabel, String key, String value) {
        this.owner = appMeasurement;
        this.reference = atomicReference;
        this.label = null;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        this.owner.delegate.getService().loadInto(this.reference, (String) null, this.key, this.value);
    }
}
