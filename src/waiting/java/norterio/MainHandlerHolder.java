/*
 * Lazily creates one Handler bound to the main Looper and shares it across callers.
 */
package norterio;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandlerHolder {

    public static volatile Handler handler;

    public static Handler getHandler() {
        // Double-checked locking: the volatile read skips the lock once the handler is set, and
        // the re-check inside the lock stops two racing callers from creating two Handlers.
        Handler current = MainHandlerHolder.handler;
        if(current != null) {
            return current;
        }
        synchronized(MainHandlerHolder.class) {
            if(MainHandlerHolder.handler == null) {
                MainHandlerHolder.handler = HandlerFactory.create(Looper.getMainLooper());
            }
            return MainHandlerHolder.handler;
        }
    }
}
