/*
 * Lazily builds one shared zero-length AbstractProto array with double-checked locking on ny8.c.
 */
package norterio;

public abstract class AbstractProto extends px8 implements Cloneable {
    /**
     * Volatile, so a thread that skips the lock still sees the fully published array.
     */
    public static volatile AbstractProto[] cache;

    public static AbstractProto[] emptyArray() {
        if (cache == null) {
            synchronized (ny8.c) {
                // Re-checked under the lock, so concurrent first callers create only one array.
                if (cache == null) {
                    cache = new AbstractProto[0];
                }
            }
        }
        return cache;
    }
}
