package norterio;

/**
 * Adds no state. Each constructor passes its arguments unchanged to Request2.
 */
public class ParserException2 extends Request2 {
    public ParserException2(String message) {
        super(message);
    }

    public ParserException2(String str, Throwable th) {
        super(str, th);
    }

    public ParserException2(String message, Request2.Reason reason) {
        super(message, reason);
    }

    public ParserException2(String message, Throwable cause, Request2.Reason reason) {
        super(message, cause, reason);
    }
}
