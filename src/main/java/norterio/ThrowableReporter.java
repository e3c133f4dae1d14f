/*
 * Abstract sink for failures, plus a shared empty Throwable array constant.
 */
package norterio;

public abstract class ThrowableReporter {
    public static final Throwable[] EMPTY_THROWABLE_ARRAY = new Throwable[0];

    public abstract void reportFailure(Throwable exception);
}
