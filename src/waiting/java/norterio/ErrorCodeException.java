/*
 * Request2 subtype that carries an integer error code next to its message. Its constructors pass
 * the message, and optionally a cause or Request2.Options, to the superclass.
 */
package norterio;

public class ErrorCodeException extends Request2 {
    public final int errorCode;

    public ErrorCodeException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(int errorCode, String errorMessage, Throwable throwable) {
        super(errorMessage, throwable);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(String errorMessage, Request2.Options options) {
        super(errorMessage, options);
        // This is the only constructor without a code, and it records -1.
        this.errorCode = -1;
    }

    public ErrorCodeException(int errorCode, String errorMessage, Request2.Options options) {
        super(errorMessage, options);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return this.errorCode;
    }
}
