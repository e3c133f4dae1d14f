/*
 * Weakly holds a Throwable, registered with a ReferenceQueue, so it can sit in hash-based
 * collections without keeping it alive. hashCode uses the identity hash taken at construction, and
 * equals also requires both references to point at the same object.
 */
package norterio;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import app.strings.NativeStringDecoder;

public final class ThrowableWeakReference extends WeakReference<Throwable> {
    public final int throwableHashCode;

    public ThrowableWeakReference(Throwable th, ReferenceQueue<Throwable> referenceQueue) {
        super(th, referenceQueue);
        if (th == null) {
            throw new NullPointerException(NativeStringDecoder.decrypt("H2E86"));
        }
        // Taken now because the referent may be cleared later, so hashCode stays stable for the
        // reference's whole life.
        this.throwableHashCode = System.identityHashCode(th);
    }

    public final boolean equals(Object obj) {
        if (obj == null || obj.getClass() != ThrowableWeakReference.class) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        ThrowableWeakReference throwableWeakReference = (ThrowableWeakReference) obj;
        return this.throwableHashCode == throwableWeakReference.throwableHashCode && get() == throwableWeakReference.get();
    }

    public final int hashCode() {
        return this.throwableHashCode;
    }
}
