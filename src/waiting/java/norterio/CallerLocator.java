/*
 * Locates a caller frame by passing a fresh exception and CallerBoundary's simple name to
 * StackTraceUtil.
 */
package norterio;

public final class CallerLocator {
    public final StackTraceElement getCallerLocation() {
        return StackTraceUtil.findCallerFrame(new Exception(), CallerBoundary.class.getSimpleName());
    }
}
