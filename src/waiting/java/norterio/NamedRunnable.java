/*
 * Runnable that renames the current thread to a formatted name while subclass work runs, then
 * restores the previous name.
 */
package norterio;

public abstract class NamedRunnable implements Runnable {
    public final String name;

    public abstract void execute();

    public NamedRunnable(String str, Object... args) {
        this.name = Regexes.format(str, args);
    }

    @Override
    public final void run() {
        String name = Thread.currentThread().getName();
        Thread.currentThread().setName(this.name);
        try {
            execute();
        } finally {
            // This runs even when execute throws, so the thread gets its old name back.
            Thread.currentThread().setName(name);
        }
    }
}
