/*
 * Exposes one shared Marker5 instance made by createDefault, and orDefault, which returns its
 * argument unchanged or a fixed decoded string when it is null.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class Defaults {
    /**
     * Default instance.
     */
    public static final Marker5 DEFAULT = createDefault();

    public static Marker5 createDefault() { return new DefaultImpl(); }

    public static final class DefaultImpl implements Marker5 {
    }

    public static String orDefault(String s) {
        if (s == null) {
            return NativeStringDecoder.decrypt("H2Lm8");
        } else {
            return s;
        }
    }
}
