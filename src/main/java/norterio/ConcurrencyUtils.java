/*
 * Holds a static initialization hook whose body is empty, so calling it has no effect.
 */
package norterio;

public abstract class ConcurrencyUtils {
    public static void ensureInitialized() {
    }
}
