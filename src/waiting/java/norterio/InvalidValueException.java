/*
 * Status2 subtype that is constructed with a fixed decoded message string.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class InvalidValueException extends Status2 {
    public InvalidValueException(String str) {
        super(NativeStringDecoder.decrypt("H2EyG"));
    }
}
