package norterio;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Runs the given {@link #task} once nothing is pending and the runner has not finished yet,
 * then invokes the queued callbacks.
 */
public final class ThrottledRunner {

    public final Executor executor;
    public final AttachCallback task;
    public final Object lock;
    public final List<AttachCallback> callbacks;
    public final Runnable runnable;
    public boolean scheduled;
    public int pendingCount;
    public boolean finished;

    /**
     * Stores the {@link #executor} and the {@link #task}; the {@link #runnable} runs
     * the task when it is invoked.
     *
     * @param executor The executor handed to this runner.
     * @param task The task which is executed once nothing is pending.
     */
    public ThrottledRunner(Executor executor, AttachCallback task) {

        this.executor = executor;
        this.task = task;
        lock = new Object();
        callbacks = new ArrayList<>();
        // The runnable only calls runPending, so every run goes through the same lock.
        runnable = () -> runPending(ThrottledRunner.this);
    }

    /**
     * Clears scheduled first, then runs the task only if nothing is pending and the runner has not
     * finished. The task and the callbacks run while the lock is held.
     */
    public static final void runPending(ThrottledRunner this$0) {
        synchronized (this$0.lock) {
            this$0.scheduled = false;
            if (this$0.pendingCount == 0 && !this$0.finished) {
                this$0.task.invoke();
                // After a run the runner is finished, so every later call skips the task.
                this$0.flushQueue();
            }
        }
    }

    /**
     * Marks the runner as finished and invokes all queued callbacks.
     */
    public final void flushQueue() {
        // Java monitors are reentrant, so calling this from runPending while holding the lock does
        // not deadlock.
        synchronized (this.lock) {
            this.finished = true;
            // If a callback throws, finished is already true but the list is not cleared.
            for (AttachCallback callback : this.callbacks) {
                callback.invoke();
            }
            this.callbacks.clear();
        }
    }

    /**
     * Returns a boolean indicating whether the runner has finished.
     */
    public final boolean isFinished() {
        synchronized (this.lock) {
            return this.finished;
        }
    }

}
