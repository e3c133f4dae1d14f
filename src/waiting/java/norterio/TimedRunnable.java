/*
 * Wraps a Runnable as a TimedTask carrying an interval and a dispatcher; running it runs the
 * wrapped task and then signals the dispatcher.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class TimedRunnable extends TimedTask {
    public final Runnable delegate;

    public TimedRunnable(Runnable delegate, long intervalMs, TaskDispatcher dispatcher) {
        super(intervalMs, dispatcher);
        this.delegate = delegate;
    }

    @Override
    public void run() {
        try {
            this.delegate.run();
        } finally {
            // This sits in finally, so the dispatcher hears of completion even when the delegate
            // throws.
            this.dispatcher.complete();
        }
    }

    @Override
    public String toString() {
        return NativeStringDecoder.decrypt("H2fUB") + StringUtilsKt.simpleNameOf(this.delegate) + "@" + StringUtilsKt.identityHashHex(this.delegate) + NativeStringDecoder.decrypt("H2fUW") + this.intervalMs + NativeStringDecoder.decrypt("H2fUW") + this.dispatcher + "]";
    }
}
