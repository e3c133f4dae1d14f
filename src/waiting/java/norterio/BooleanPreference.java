/*
 * Reads a boolean flag from SharedPreferences and parses text into a boolean. When the stored
 * value or the text is not a boolean, it logs an error and returns null.
 */
package norterio;

import android.content.SharedPreferences;
import android.util.Log;

import app.strings.NativeStringDecoder;

/**
 * A flag holding a {@code Boolean} value.
 */
public final class BooleanPreference extends FlagBase {

    public BooleanPreference(
            FlagSource componentProvider,
            String key,
            Boolean defaultValue) {
        super(componentProvider, key, defaultValue, null);
    }

    @Override
    public final Object readFromPreferences(SharedPreferences preferences) {
        return readBoolean(preferences);
    }

    @Override
    public final Object parseValue(String value) {
        // matches() tests the whole string, not a substring; text that matches neither pattern is
        // logged with the key and value and yields null.
        if (FlagPatterns.TRUE_PATTERN.matcher(value).matches()) {
            return true;
        } else if (FlagPatterns.FALSE_PATTERN.matcher(value).matches()) {
            return false;
        } else {
            String key = this.key;
            String valueStr = value;
            StringBuilder sb = new StringBuilder(28 + String.valueOf(key).length() + String.valueOf(valueStr).length());
            sb.append(NativeStringDecoder.decrypt("H2uJS"));
            sb.append(key);
            sb.append(NativeStringDecoder.decrypt("H2uJr"));
            sb.append(valueStr);
            String message = sb.toString();
            Log.e(NativeStringDecoder.decrypt("H2uJg"), message);
            return null;
        }
    }

    public final Boolean readBoolean(SharedPreferences preferences) {
        try {
            // An absent key yields false; a value stored under this key with another type throws
            // ClassCastException, which is logged with the key and turned into null.
            return preferences.getBoolean(this.key, false);
        } catch (ClassCastException e) {
            String valueStr = String.valueOf(this.key);
            String message;
            // String.valueOf turns a null key into the text null, so only an empty key takes the
            // branch that logs the prefix alone.
            if (valueStr.length() != 0) {
                message = NativeStringDecoder.decrypt("H2uJl").concat(valueStr);
            } else {
                message = new String(NativeStringDecoder.decrypt("H2uJl"));
            }
            Log.e(NativeStringDecoder.decrypt("H2uJ3"), message, e);
            return null;
        }
    }
}
