/*
 * Builds a CancellationException with both a message and a cause, since its constructor accepts
 * only the message.
 */
package norterio;

import java.util.concurrent.CancellationException;

public abstract class CancellationUtil {
    public static final CancellationException cancelWithCause(String str, Throwable th) {
        CancellationException cancellationException = new CancellationException(str);
        cancellationException.initCause(th);
        return cancellationException;
    }
}
