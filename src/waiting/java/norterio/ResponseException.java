/*
 * Checked IOException carrying a ResponseInfo; its message is a decoded prefix followed by the
 * response's string form, or "null".
 */
package norterio;

import java.io.IOException;

import app.strings.NativeStringDecoder;

public final class ResponseException extends IOException {

    public final ResponseInfo response;
    public ResponseException(ResponseInfo response) {
        super(NativeStringDecoder.decrypt("H2Eko") + response);
        this.response = response;
    }
}
