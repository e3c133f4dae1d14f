/*
 * Future adapter whose only effect is that cancel disposes the wrapped handle; it never holds or
 * reports a result.
 */
package norterio;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class CancelableFuture implements Future {
    public final CancelHandle disposable;

    public CancelableFuture(CancelHandle cancelHandle) {
        this.disposable = cancelHandle;
    }

    @Override // java.util.concurrent.Future
    public boolean cancel(boolean z) {
        // Disposes on every call, ignoring the interrupt flag, then reports false.
        this.disposable.dispose();
        return false;
    }

    @Override // java.util.concurrent.Future
    public Object get() {
        // Returns null at once without waiting.
        return null;
    }

    @Override // java.util.concurrent.Future
    public Object get(long j, TimeUnit timeUnit) {
        return null;
    }

    @Override // java.util.concurrent.Future
    public boolean isCancelled() {
        return false;
    }

    @Override // java.util.concurrent.Future
    public boolean isDone() {
        // Reports not done at all times, even after cancel.
        return false;
    }
}
