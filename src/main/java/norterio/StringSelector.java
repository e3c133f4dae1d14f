/*
 * Returns one of two decoded strings; DEBUG_ENABLED is fixed at false, so describe() returns the
 * second.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class StringSelector {

    public static final Boolean DEBUG_ENABLED = Boolean.FALSE;

    public static String describe() {
        if (DEBUG_ENABLED) {
            return NativeStringDecoder.decrypt("H2fI3");
        }
        return NativeStringDecoder.decrypt("H2fIc");
    }
}
