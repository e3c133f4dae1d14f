/*
 * Wraps one Thread given at construction and returns it from getThread.
 */
package norterio;

public final class ThreadSupplier extends ThreadBase {
    public final Thread thread;

    public ThreadSupplier(Thread thread) {
        this.thread = thread;
    }

    @Override
    public Thread getThread() {
        return thread;
    }
}
