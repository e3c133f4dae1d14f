package app.core;

/** Stand-in for the loader of the app's native library, which can't be had here: nothing to load. */
public final class NativeLoader {
    private NativeLoader() {}

    public static void load() {
    }
}
