/*
 * Runnable that, off the main thread, zeroes the scheduler's scheduled time and executes it if it
 * was pending; on the main thread it reposts itself through the task's scheduler instead of
 * running.
 */
package norterio;

public final class DispatchRunnable implements Runnable {
    public final TaskHost task;
    public final DelayedTask scheduler;

    public DispatchRunnable(DelayedTask scheduler, TaskHost task) {
        this.task = task;
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        this.task.checkState();
        if (ThreadChecks.isMainThread()) {
            this.task.getScheduler().post((Runnable)this);
            return;
        }
        boolean pending = this.scheduler.isPending();
        DelayedTask.setScheduledTime(this.scheduler, 0L);
        if (pending) {
            this.scheduler.execute();
        }
    }
}
