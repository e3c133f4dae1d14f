/*
 * Unchecked exception with a fixed message; the Message2 argument is ignored and details stays
 * null.
 */
package norterio;

import java.util.List;

import app.strings.NativeStringDecoder;

public class ParseFailure extends RuntimeException {
    private static final long serialVersionUID = -7466929953374883507L;
    public final List details = null;

    public ParseFailure(Message2 message2) {
        super(NativeStringDecoder.decrypt("H2614"));
    }

    /**
     * Copies only the message into a new ApiException2.
     */
    public ApiException2 toStatus() {
        return new ApiException2(getMessage());
    }
}
