/*
 * Base for filters that hold an sd6 delegate and accept data only when both subclass checks pass.
 */
package norterio;

public abstract class FilterBase {
    public final sd6 delegate;

    public static final class FilterException extends ue4 {
        public FilterException(String message) {
            super(message, null, false, 1);
        }
    }

    public FilterBase(sd6 output) {
        this.delegate = output;
    }

    public final boolean accept(oe4 data, long timeUs) throws ue4 {
        // Short-circuits: matchesSize is never called when matchesKind returns false, and either
        // check may abort with an exception.
        return matchesKind(data) && matchesSize(data, timeUs);
    }

    public abstract boolean matchesKind(oe4 data) throws FilterException;

    public abstract boolean matchesSize(oe4 data, long timeUs) throws ue4;
}
