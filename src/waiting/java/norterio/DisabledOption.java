/*
 * Singleton Option marking a disabled setting, printed as a fixed string.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class DisabledOption implements Option {
    public static final DisabledOption INSTANCE = new DisabledOption();

    @Override
    public String toString() {
        return NativeStringDecoder.decrypt("H2uT0");
    }
}
