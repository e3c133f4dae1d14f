/*
 * Pairs an Executor with a release hook.
 */
package norterio;

import java.util.concurrent.Executor;

public interface ReleasableExecutor extends Executor {
    /**
     * execute forwards straight to the wrapped executor, and release hands that same executor to
     * onRelease.accept. Calling release does not stop later execute calls from running.
     */
    static ReleasableExecutor create(final Executor executor, final kr0 onRelease) {
        return new ReleasableExecutor() {
            @Override // norterio.ReleasableExecutor
            public void release() {
                onRelease.accept(executor);
            }

            @Override // java.util.concurrent.Executor
            public void execute(Runnable runnable) {
                executor.execute(runnable);
            }
        };
    }

    void release();
}
