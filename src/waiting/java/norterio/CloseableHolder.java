/*
 * Keeps closeable resources in a CloseableRegistry, with or without a string key, and gives
 * subclasses a hook for when they are released. Each add method passes its arguments to
 * Preconditions3.checkParameter before it hands them to the registry.
 * clear$lifecycle_viewmodel_release empties the registry and then calls onCleared, and
 * getCloseable returns whatever was stored under a key.
 */
package norterio;

import java.io.Closeable;

import app.strings.NativeStringDecoder;

public abstract class CloseableHolder {
    private final CloseableRegistry impl = new CloseableRegistry();

    public final void addCloseable(String key, AutoCloseable closeable) {
        Preconditions3.checkParameter(key, NativeStringDecoder.decode("H2DV"));
        Preconditions3.checkParameter(closeable, NativeStringDecoder.decode("H2D8"));
        CloseableRegistry impl = this.impl;
        if (impl != null) {
            impl.put(key, closeable);
        }
    }

    public void addCloseable(AutoCloseable closeable) {
        Preconditions3.checkParameter(closeable, NativeStringDecoder.decode("H2DQ"));
        CloseableRegistry impl = this.impl;
        if (impl != null) {
            impl.add(closeable);
        }
    }

    public void addCloseable(Closeable closeable) {
        Preconditions3.checkParameter(closeable, NativeStringDecoder.decode("H2DC"));
        CloseableRegistry impl = this.impl;
        if (impl != null) {
            impl.add(closeable);
        }
    }

    public final void clear$lifecycle_viewmodel_release() {
        CloseableRegistry impl = this.impl;
        if (impl != null) {
            // Registry first and hook second, so onCleared runs only after the registry's clear()
            // has returned.
            impl.clear();
        }
        onCleared();
    }

    public final <T extends AutoCloseable> T getCloseable(String key) {
        Preconditions3.checkParameter(key, NativeStringDecoder.decode("H2DJ"));
        CloseableRegistry impl = this.impl;
        // The cast is unchecked, so asking for the wrong type fails only where the caller uses the
        // result.
        return impl != null ? (T) impl.get(key) : null;
    }

    public void onCleared() {
    }
}
