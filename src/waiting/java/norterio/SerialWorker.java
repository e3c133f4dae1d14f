/*
 * Runs posted WorkItems in order on a named HandlerThread. start creates the thread and a Handler
 * on its looper, and stores the onReady callback. post queues an item on that handler; each queued
 * item runs through execute, which records it as current, runs its task and then calls onReady.
 * stop quits the thread and clears the handler. start must therefore come before post, and a post
 * after stop finds a null handler.
 */
package norterio;

import android.os.Handler;
import android.os.HandlerThread;

public class SerialWorker {
    /**
     * Nothing here clears this after a task ends, so it keeps the last item executed.
     */
    public WorkItem current;
    public Handler handler;
    public Runnable onReady;
    public final String name;
    public final int priority;
    public HandlerThread thread;

    public SerialWorker(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    public boolean isRunning() {
        WorkItem item = this.current;
        return item != null && item.isRunning();
    }

    public final void runTask(WorkItem wrapper) {
        execute(wrapper);
    }

    public Integer currentId() {
        WorkItem item = this.current;
        if (item != null) {
            return item.getId();
        }
        return null;
    }

    public void post(final WorkItem wrapper) {
        handler.post(() -> runTask(wrapper));
    }

    public synchronized void stop() {
        if (this.thread != null) {
            // The fields are cleared before quit, so later calls no longer see the old handler.
            HandlerThread tmp = this.thread;
            this.thread = null;
            this.handler = null;
            tmp.quit();
        }
    }

    public synchronized void start(Runnable ready) {
        this.thread = new HandlerThread(this.name, this.priority);
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper());
        this.onReady = ready;
    }

    /**
     * current is set before the task runs, so while the task runs, isRunning and currentId
     * describe that item.
     */
    public void execute(WorkItem wrapper) {
        this.current = wrapper;
        wrapper.task.run();
        // onReady runs on the thread that ran the task, right after each task returns.
        this.onReady.run();
    }
}
