package norterio;

/**
 * Returns an untyped Object, so any typing is left to the caller.
 */
public interface ValueProvider2 {
    Object getValue();
}
