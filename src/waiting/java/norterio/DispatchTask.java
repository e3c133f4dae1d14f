/*
 * Runnable that captures two entries, a delay and a notify flag, and when run passes them with its
 * owner to EntryDispatcher.dispatchEntries.
 */
package norterio;

public final class DispatchTask implements Runnable {

    public final TimestampedEntry first;
    public final TimestampedEntry second;
    public final long delayMs;
    public final boolean notifyOnly;
    public final EntryDispatcher owner;

    public DispatchTask(EntryDispatcher owner, TimestampedEntry first, TimestampedEntry second, long delayMs, boolean notifyOnly) {
        this.first = first;
        this.second = second;
        this.delayMs = delayMs;
        this.notifyOnly = notifyOnly;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Every value is fixed at construction, so each run passes the same arguments; the last
        // argument is always null.
        EntryDispatcher.dispatchEntries(this.owner,this.first,this.second,this.delayMs,this.notifyOnly,null);
    }
}
