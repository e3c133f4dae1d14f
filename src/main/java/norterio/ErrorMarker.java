/*
 * An Error subclass whose message is a decoded string constant.
 */
package norterio;

import app.strings.NativeStringDecoder;

public class ErrorMarker extends Error {
    public ErrorMarker() {
        super(NativeStringDecoder.decrypt("H2Cx"));
    }
}
