/*
 * Wraps a task so that it runs at background thread priority.
 */
package norterio;

public class PriorityRunnable implements Runnable {
    public final BackgroundThreadFactory factory;
    public final Runnable delegate;

    public PriorityRunnable(BackgroundThreadFactory backgroundThreadFactory, Runnable runnable) {
        this.factory = backgroundThreadFactory;
        this.delegate = runnable;
    }

    @Override
    public void run() {
        // Priority is set here, on the running thread itself, because the one-argument Android
        // setThreadPriority applies only to the calling thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        this.delegate.run();
    }
}
