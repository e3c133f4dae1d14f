/*
 * Provides a checked exception base that skips stack capture, plus a static flag computed once
 * when the class loads.
 */
package norterio;

import app.strings.NativeStringDecoder;

/**
 * Base exception that never records a stack trace.
 */
public abstract class LightweightException extends Exception {
    /**
     * True when the system property named by the decoded key exists; it is read once at class
     * initialization, so later property changes are not seen.
     */
    public static boolean propertySet = System
            .getProperty(NativeStringDecoder.decrypt("H2kiE"))
            != null;
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    public LightweightException() {
    }

    public LightweightException(Throwable cause) {
        super(cause);
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        // no-op
        return null;
    }
}
