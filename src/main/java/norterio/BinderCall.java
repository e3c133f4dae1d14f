package norterio;

/**
 * Returns an untyped Object, so any typing is left to the caller.
 */
public interface BinderCall {
    Object getValue();
}
