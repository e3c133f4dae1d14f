/*
 * A thread factory that hands thread creation to the delegate but runs each task through
 * SafeRunner.run, so every thread it makes runs its task inside that wrapper.
 */
package norterio;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryWrapper implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return this.delegate.newThread(() -> SafeRunner.run(r));
    }

    public final ThreadFactory delegate;

    public ThreadFactoryWrapper(ThreadFactory delegate) {
        this.delegate = delegate;
    }
}
