package app.motion;

import app.touch.MotionEventSource;

/** Registers the touch source once the first activity is up (ToastManager.initWithActivity). */
public final class MotionEventRegistrar {
    private MotionEventRegistrar() {}

    public static void register() {
        MotionEventSource.getInstance().setRegistered();
    }
}
