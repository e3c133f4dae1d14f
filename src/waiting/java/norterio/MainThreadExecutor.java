package norterio;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

/**
 * A globally accessible method to obtain a lightweight ScheduledExecutorService
 * that is backed by the {@link Looper#getMainLooper()}.
 */
public abstract class MainThreadExecutor {
    public static volatile ScheduledExecutorService sExecutor;

    /**
     * Obtain a singleton instance of a HandlerExecutor using
     * {@link Looper#getMainLooper()}
     */
    public static ScheduledExecutorService getExecutor() {
        // Double-checked locking. The volatile field lets this unlocked read see only a fully
        // built executor.
        if (sExecutor != null) {
            return sExecutor;
        }

        synchronized (MainThreadExecutor.class) {
            // Checked again under the lock so that concurrent first callers create one executor
            // between them.
            if (sExecutor == null) {
                HandlerExecutor executor =
                        new HandlerExecutor(new Handler(Looper.getMainLooper()));
                sExecutor = executor;
            }
        }
        return sExecutor;
    }
}
