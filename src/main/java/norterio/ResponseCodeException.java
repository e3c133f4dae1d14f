/*
 * IOException that keeps a numeric status code in a public final field and appends it to the
 * message; the shorter constructors supply a default message and a null cause.
 */
package norterio;

import java.io.IOException;

import app.strings.NativeStringDecoder;

public final class ResponseCodeException extends IOException {
    private static final long serialVersionUID = 1;
    public final int statusCode;

    public ResponseCodeException(int statusCode) {
        this(NativeStringDecoder.decode("H2EVv"), statusCode);
    }

    public ResponseCodeException(String message, int statusCode) {
        this(message, statusCode, null);
    }

    public ResponseCodeException(String message, int statusCode, Throwable cause) {
        // The code follows a decoded separator at the end of the message.
        super(message + NativeStringDecoder.decode("H2EVm") + statusCode, cause);
        this.statusCode = statusCode;
    }
}
