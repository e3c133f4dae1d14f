/*
 * Unchecked exception with a fixed decoded message, which toStatus wraps into an error Status2.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class StatusException extends RuntimeException {
    public StatusException(StatefulSource source) {
        super(NativeStringDecoder.decrypt("H2QP"));
    }

    public final Status2 toStatus() {
        return Status2.error(getMessage());
    }
}
