package norterio;

/**
 * Adds a single suspending run call on top of UncheckedCloseable.
 */
public interface SuspendCloseable extends UncheckedCloseable {
    // Suspending call; the result is delivered through the continuation
    Object run(us0 continuation);
}
