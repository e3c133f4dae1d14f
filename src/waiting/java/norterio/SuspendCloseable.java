package norterio;

/**
 * Adds a single suspending run call on top of Closeable2.
 */
public interface SuspendCloseable extends Closeable2 {
    // Suspending call; the result is delivered through the continuation
    Object run(us0 continuation);
}
