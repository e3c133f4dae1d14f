/*
 * An error that carries a timeout value, stored as a long, with a default message when none is
 * given.
 */
package norterio;

import static app.strings.NativeStringDecoder.decrypt;

public class TimeoutError extends Request2
{
    public final long timeout;

    public TimeoutError(long timeout)
    {
        this(decrypt("H2LgZ"), timeout);
    }

    public TimeoutError(String msg, long timeout)
    {
        super(msg);
        this.timeout = timeout;
    }


}
