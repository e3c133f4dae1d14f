/*
 * Unchecked exception that wraps any Throwable as its cause, always with one fixed decoded
 * message.
 */
package norterio;

import app.strings.NativeStringDecoder;

/**
 * Class to wrap exceptions
 */
public final class WrappedRuntimeException extends RuntimeException {

    private static final long serialVersionUID = -7530898992688511851L;

    public WrappedRuntimeException(Throwable cause) {
        super(NativeStringDecoder.decrypt("H268H"), cause);
    }
}
