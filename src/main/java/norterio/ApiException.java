/*
 * An IOException whose message wraps the given detail text between two fixed decoded strings.
 */
package norterio;

import java.io.IOException;

import app.strings.NativeStringDecoder;

public final class ApiException extends IOException {
    public ApiException(final String detailMessage) {
        super(NativeStringDecoder.decrypt("H2k50") + detailMessage + NativeStringDecoder.decrypt("H2k5e"));
    }
}
