package app.modules;

/** Runs the one-time module setup when the first activity is up; later calls do nothing. */
public final class ModuleInitializer {
    private static boolean initialized;

    private ModuleInitializer() {}

    public static synchronized boolean initialize() {
        if (initialized) return false;
        initialized = true;
        return true;
    }
}
