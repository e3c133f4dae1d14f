/*
 * Callable that wraps its source's contents in a new Snapshot, reading them when call runs.
 */
package norterio;

import java.util.concurrent.Callable;

public final class SnapshotTask implements Callable {
    public SnapshotSource source;

    public SnapshotTask(SnapshotSource source) {
        this.source = source;
    }

    @Override
    public final Object call() {
        return new Snapshot(this.source.contents);
    }
}
