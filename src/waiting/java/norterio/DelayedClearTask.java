/*
 * A Runnable that, when run, passes its stored timestamp to the owner's handler through
 * handleTimeout and then clears the owner's pendingTask field.
 */
package norterio;

public final class DelayedClearTask implements Runnable {

    public final long timestamp;

    public final ClearTaskOwner owner;

    public DelayedClearTask(ClearTaskOwner owner, long timestamp) {
        this.timestamp = timestamp;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.getHandler().handleTimeout(this.timestamp);
        this.owner.pendingTask = null;
    }
}
