/*
 * Task base with a one-time start: the constructor reports creation to the inherited owner, and
 * start runs onStart, reports initialization, then marks the task started.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class StartableTask extends TaskBase2 {
    public boolean started;

    public StartableTask(ErrorDelegate errorDelegate) {
        super(errorDelegate);
        owner.onComponentCreated();
    }

    public final void checkStarted() {
        if (!isStarted()) {
            throw new IllegalStateException(NativeStringDecoder.decrypt("H2fP3"));
        }
    }

    public abstract boolean onStart();

    public final void start() {
        if (this.started) {
            // A second start throws IllegalStateException.
            throw new IllegalStateException(NativeStringDecoder.decrypt("H2fPc"));
        }
        // The result of onStart is ignored; if it throws, started stays false and start can be
        // called again.
        onStart();
        owner.onComponentInitialized();
        this.started = true;
    }

    public final boolean isStarted() {
        return this.started;
    }
}
