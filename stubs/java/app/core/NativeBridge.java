package app.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for the app's native bridge, which can't be had here.
 * It holds no key and no string table (getConfig and newBuffer give none), the lifecycle
 * notices do nothing, and the file calls read a plain file from disk: the handle is its bytes.
 */
public final class NativeBridge {
    private NativeBridge() {}

    public static String getConfig() {
        return "";
    }

    public static byte[] newBuffer() {
        return null;
    }

    public static byte[] open(String path) {
        try {
            File file = new File(path);
            return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static int length(byte[] handle) {
        return handle.length;
    }

    public static int read(byte[] handle, int position, byte[] buf, int offset, int length) {
        int n = Math.min(length, handle.length - position);
        System.arraycopy(handle, position, buf, offset, n);
        return n;
    }

    public static long seek(byte[] handle, int position) {
        return position <= handle.length ? position : -1;
    }

    public static void close(byte[] handle) {
    }

    public static void onCreated() {
    }

    public static void onResumed() {
    }

    public static void onDestroyed() {
    }

    public static void onExit() {
    }
}
