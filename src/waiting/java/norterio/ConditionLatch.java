/*
 * A reusable monitor-based latch. Threads block in await until tryOpen sets open and wakes every
 * waiter, and consume closes the latch again while reporting whether it was open. Every method
 * synchronizes on the instance.
 */
package norterio;

public class ConditionLatch {

    public boolean open;
    public final StreamInfo clock;

    public ConditionLatch() {
        this(StreamInfo.DEFAULT);
    }

    public ConditionLatch(StreamInfo clock) {
        this.clock = clock;
    }

    public synchronized void await() throws InterruptedException {
        while (!open) {
            wait();
        }
    }

    /**
     * Keeps waiting through interrupts and re-asserts the interrupt status once the latch opens,
     * so callers can still detect it.
     */
    public synchronized void awaitUninterruptibly() {
        boolean wasInterrupted = false;
        while (!open) {
            try {
                wait();
            } catch (InterruptedException e) {
                wasInterrupted = true;
            }
        }
        if (wasInterrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized boolean consume() {
        boolean oldValue = open;
        open = false;
        return oldValue;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    /**
     * Returns false without notifying anyone when the latch is already open.
     */
    public synchronized boolean tryOpen() {
        if (open) {
            return false;
        }
        open = true;
        notifyAll();
        return true;
    }
}
