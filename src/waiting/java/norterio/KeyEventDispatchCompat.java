/*
 * Groups static key event helpers: one delegates to InsetsApplier.dispatchKeyEvent, and the other
 * forwards to an optional KeyDispatcher.
 */
package norterio;

import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public abstract class KeyEventDispatchCompat {

    public static boolean dispatchKeyEventCompat(View keyEventReceiver, KeyEvent keyEvent) {
        return InsetsApplier.dispatchKeyEvent(keyEventReceiver, keyEvent);
    }

    public static boolean superDispatch(KeyDispatcher dispatcher, View view, Window.Callback callback, KeyEvent keyEvent) {
        // A null dispatcher reports the event as unhandled, and the view and callback arguments
        // are never consulted.
        if(dispatcher == null) {
            return false;
        }
        return dispatcher.superDispatchKeyEvent(keyEvent);
    }

    public interface KeyDispatcher {
        boolean superDispatchKeyEvent(KeyEvent event);
    }
}
