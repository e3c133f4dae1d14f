/*
 * Wraps a name whose toString returns it unchanged. The three shared instances are built at class
 * load from decoded names.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class NamedValue {
    public final String name;

    public static final NamedValue primary = new NamedValue(NativeStringDecoder.decrypt("H2k6W"));
    public static final NamedValue secondary = new NamedValue(NativeStringDecoder.decrypt("H2k64"));
    public static final NamedValue tertiary = new NamedValue(NativeStringDecoder.decrypt("H2k6x"));

    public NamedValue(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
