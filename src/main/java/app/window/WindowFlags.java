package app.window;

import android.view.Window;

/** Sets window flags for the screens that ask for a secure or full-screen window. */
public final class WindowFlags {
    private WindowFlags() {}

    /** Sets the flags under mask, as Window.setFlags does. */
    public static void setFlags(Window window, int flags, int mask) {
        window.setFlags(flags, mask);
    }

    public static void addFlag(Window window, int flag) {
        window.addFlags(flag);
    }
}
