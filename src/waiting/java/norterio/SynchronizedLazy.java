/*
 * Computes a value once on first request and caches it. It uses double-checked locking on a
 * volatile field, with a lock object that defaults to this instance. Serialization replaces the
 * object with a Constant holding the computed value.
 */
package norterio;

import java.io.Serializable;

import app.strings.NativeStringDecoder;

public final class SynchronizedLazy implements FlowSink, Serializable {

    public AttachCallback initializer;
    /**
     * Holds UninitializedValue.INSTANCE until the initializer runs; volatile so the unlocked fast
     * path sees a fully published value.
     */
    public volatile Object cachedValue;
    public final Object lock;

    public SynchronizedLazy(AttachCallback initializer, Object lock) {
        Intrinsics.checkNotNullParameter(initializer, NativeStringDecoder.decrypt("H2ufu"));
        this.initializer = initializer;
        this.cachedValue = UninitializedValue.INSTANCE;
        this.lock = lock == null ? this : lock;
    }

    // Bit 2 of the mask selects the default lock (this instance).
    public SynchronizedLazy(AttachCallback initializer, Object lock, int mask, DefaultConstructorMarker marker) {
        this(initializer, (mask & 2) != 0 ? null : lock);
    }

    private final Object writeReplace() {
        // Forces initialization, so only the value is serialized and never the initializer.
        return new Constant(getValue());
    }

    @Override
    public boolean isInitialized() {
        return this.cachedValue != UninitializedValue.INSTANCE;
    }

    @Override
    public Object getValue() {
        Object obj;
        Object obj2 = this.cachedValue;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        if (obj2 != uninitialized) {
            return obj2;
        }
        // The second check under the lock keeps racing threads from running the initializer twice.
        synchronized (this.lock) {
            obj = this.cachedValue;
            if (obj == uninitialized) {
                AttachCallback callback = this.initializer;
                Intrinsics.checkNotNull(callback);
                obj = callback.invoke();
                this.cachedValue = obj;
                // Dropped after use so whatever it references can be released; it is non-null
                // above because it is cleared only after a value is stored.
                this.initializer = null;
            }
        }
        return obj;
    }

    @Override
    public String toString() {
        // Does not trigger initialization; before it, a fixed placeholder text is returned.
        return isInitialized() ? String.valueOf(getValue()) : NativeStringDecoder.decrypt("H2ufL");
    }
}
