/*
 * DelayedTask whose execute disconnects the held UploadService through
 * UploadService.disconnectIfConnected.
 */
package norterio;

public final class EngineRunnable
extends DelayedTask {
    public final UploadService engine;

    public EngineRunnable(UploadService engine, TaskHost task) {
        super(task);
        this.engine = engine;
    }

    @Override
    public final void execute() {
        UploadService.disconnectIfConnected(this.engine);
    }
}
