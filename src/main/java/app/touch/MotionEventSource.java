package app.touch;

import android.view.MotionEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.ToastManager;

/**
 * Sees each touch of the screens before their own dispatch. Once MotionEventRegistrar has
 * registered it, each event goes to the listeners; the event counts as handled (and the screen
 * skips its own dispatch) only when a listener consumes it. The static forms are the names the
 * screens call from dispatchTouchEvent and onTouchEvent.
 */
public final class MotionEventSource {
    public interface Listener {
        boolean onTouch(TouchEventInfo info);
    }

    private static final MotionEventSource INSTANCE = new MotionEventSource();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean registered;

    public static MotionEventSource getInstance() {
        return INSTANCE;
    }

    public void setRegistered() {
        registered = true;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean dispatchEvent(TouchEventInfo info) {
        if (!registered || info.event == null) return false;
        boolean consumed = false;
        for (Listener listener : listeners) consumed |= listener.onTouch(info);
        return consumed;
    }

    private static boolean handle(MotionEvent event) {
        return INSTANCE.dispatchEvent(new TouchEventInfo(event, ToastManager.getCurrentActivity()));
    }

    public static boolean dispatchTouchEvent(MotionEvent event) { return handle(event); }
    public static boolean onDispatchTouchEvent(MotionEvent event) { return handle(event); }
    public static boolean interceptDispatchTouchEvent(MotionEvent event) { return handle(event); }
    public static boolean handleDispatchTouchEvent(MotionEvent event) { return handle(event); }
    public static boolean dispatchTouch(MotionEvent event) { return handle(event); }
    public static boolean handleDispatch(MotionEvent event) { return handle(event); }
    public static boolean consumeDispatch(MotionEvent event) { return handle(event); }
    public static boolean onTouchEvent(MotionEvent event) { return handle(event); }
    public static boolean interceptTouchEvent(MotionEvent event) { return handle(event); }
    public static boolean handleTouchEvent(MotionEvent event) { return handle(event); }
    public static boolean handleTouch(MotionEvent event) { return handle(event); }
    public static boolean onTouch(MotionEvent event) { return handle(event); }
    public static boolean consumeTouch(MotionEvent event) { return handle(event); }
}
