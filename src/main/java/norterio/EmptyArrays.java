/*
 * Provides one shared zero-length String array constant for reuse by callers.
 */
package norterio;

public abstract class EmptyArrays {
    public static final String[] EMPTY_STRINGS = new String[0];
}
