/*
 * Reads a Bundle entry with a type check and a fallback default, and writes one value into a
 * Bundle under a single fixed key, picking the typed put call from the value's runtime class.
 */
package norterio;

import android.os.Bundle;

import app.strings.NativeStringDecoder;

/**
 * Helper methods for interacting with Android Bundles.
 */
public abstract class BundleUtils2 {
    @SuppressWarnings("unchecked")
    public static <T> T getTypedOrDefault(Bundle bundle, String name, Class<T> type,
                                          T defaultValue) {
        Object res = bundle.get(name);
        if (res == null) {
            return defaultValue;
        }

        // isAssignableFrom also accepts subclasses, so asking for Number returns a stored Long; a
        // stored value of the wrong type throws instead of falling back to the default.
        if (type.isAssignableFrom(res.getClass())) {
            return (T) res;
        }

        throw new IllegalStateException(String.format(NativeStringDecoder.decrypt("H26n"),
                name, type.getCanonicalName(), res.getClass().getCanonicalName()));
    }

    public static void putValue(Bundle bundle, Object value) {
        // Double and Long keep their numeric form; any other value, Integer included, is stored as
        // its toString text, and a null value throws NullPointerException.
        if (value instanceof Double) {
            bundle.putDouble(NativeStringDecoder.decrypt("H26G"), (double) value);
        } else if (value instanceof Long) {
            bundle.putLong(NativeStringDecoder.decrypt("H26G"), (long) value);
        } else {
            bundle.putString(NativeStringDecoder.decrypt("H26G"), value.toString());
        }
    }
}
