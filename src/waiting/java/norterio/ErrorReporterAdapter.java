/*
 * Forwards each report call unchanged, with all five arguments, to the wrapped delegate's
 * reportError.
 */
package norterio;

import java.util.Map;

public final class ErrorReporterAdapter implements ErrorReporter {
    public final ErrorDelegate delegate;

    public ErrorReporterAdapter(ErrorDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void report(String domain, int code, Throwable throwable, byte[] proof, Map map) {
        delegate.reportError(domain, code, throwable, proof, map);
    }
}
