/*
 * Runnable that works through the task host's error delegate: it prepares, opens the connection,
 * commits, and then inserts the entry after checking that its id is non-null.
 */
package norterio;

public final class ConnectTask implements Runnable {

    public final TaskHost taskHost;
    public final ParcelableEntry task;

    public ConnectTask(TaskHost taskHost, ParcelableEntry parcelableEntry) {
        this.task = parcelableEntry;
        this.taskHost = taskHost;
    }

    @Override
    public final void run() {
        TaskHost.getErrorDelegate(taskHost).prepare();
        ErrorDelegate errorDelegate = TaskHost.getErrorDelegate(taskHost);
        ParcelableEntry parcelableEntry = this.task;
        errorDelegate.getConnection().open();
        errorDelegate.commit();
        // The id check comes after the commit, so a null id throws only after the connection work
        // has run.
        Preconditions2.checkNotNull(parcelableEntry.id);
        errorDelegate.insert(parcelableEntry);
    }
}
