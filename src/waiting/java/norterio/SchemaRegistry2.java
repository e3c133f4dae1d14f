/*
 * Holds two schema adapters. The lite one is a throwing adapter, and the full one is loaded by
 * reflection at class load; getFull requires the full one to be present.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class SchemaRegistry2 {
    public static final AbstractMapAdapter lite;
    public static final AbstractMapAdapter full;

    static {
        ThrowingMapAdapter throwingMapAdapter = new ThrowingMapAdapter();
        lite = throwingMapAdapter;
        full = loadFull();
    }

    public static AbstractMapAdapter getLite() {
        return lite;
    }

    public static AbstractMapAdapter getFull() {
        AbstractMapAdapter abstractMapAdapter = full;
        // When loadFull failed in any way, full is null and every getFull call throws
        // IllegalStateException.
        if (abstractMapAdapter != null) {
            return abstractMapAdapter;
        }
        throw new IllegalStateException(NativeStringDecoder.decrypt("H21YS"));
    }

    // Returns null when the full schema class is not on the classpath.
    public static AbstractMapAdapter loadFull() {
        try {
            // The cast sits inside the try, so a class of the wrong type also yields null.
            return (AbstractMapAdapter) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception unused) {
            return null;
        }
    }
}
