/*
 * Wraps its own copy of an Android Bundle and reads typed values from it as Optionals. A null key,
 * an absent key, a stored null or a value of another type gives an empty Optional instead of an
 * exception. Each getter first asks containsKey and then casts or checks the raw value, logging
 * the key at verbose level when the type does not match. getLong does not read the Bundle itself;
 * it delegates to getInt.
 */
package norterio;

import android.os.Bundle;

import java.util.Optional;

import app.strings.NativeStringDecoder;

public final class BundleValues {
    public static final Logger2 logger = Logger2.getInstance();
    public final Bundle values;

    public BundleValues() {
        this(new Bundle());
    }

    public BundleValues(Bundle bundle) {
        // Cloning means later changes to the caller's Bundle are not seen here; a null bundle
        // throws NullPointerException at this call.
        this.values = (Bundle) bundle.clone();
    }

    public boolean containsKey(String key) {
        boolean contains;
        // A null key counts as absent and is never passed to the Bundle.
        if (key != null && this.values.containsKey(key)) {
            contains = true;
        } else {
            contains = false;
        }

        return contains;
    }

    public Optional getBoolean(String key) {
        Optional result;
        if (!this.containsKey(key)) {
            result = Optional.empty();
        } else {
            try {
                // A stored null becomes an empty Optional through ofNullable; a value that is not
                // a Boolean throws ClassCastException, which is caught below.
                result = Optional.ofNullable((Boolean) this.values.get(key));
            } catch (ClassCastException e) {
                Logger2 log = logger;
                Object[] args = new Object[]{key, e.getMessage()};
                log.verbose(NativeStringDecoder.decrypt("H2LZt"), args);
                result = Optional.empty();
            }
        }

        return result;
    }

    public Optional getDouble(String key) {
        if (!this.containsKey(key)) {
            return Optional.empty();
        } else {
            Object value = this.values.get(key);
            if (value == null) {
                return Optional.empty();
            } else if (value instanceof Float) {
                return Optional.of(((Float) value).doubleValue());
            } else if (value instanceof Double) {
                return Optional.of((Double) value);
            } else {
                logger.verbose(NativeStringDecoder.decrypt("H2LZK"), key);
                return Optional.empty();
            }
        }
    }

    public final Optional getInt(String key) {
        Optional result;
        if (!this.containsKey(key)) {
            result = Optional.empty();
        } else {
            try {
                // Same pattern as getBoolean: a stored null gives empty, and a value of another
                // type is caught and logged.
                result = Optional.ofNullable((Integer) this.values.get(key));
            } catch (ClassCastException e) {
                Logger2 log = logger;
                Object[] args = new Object[]{key, e.getMessage()};
                log.verbose(NativeStringDecoder.decrypt("H2LZI"), args);
                result = Optional.empty();
            }
        }

        return result;
    }

    public Optional getLong(String key) {
        Optional intValue = this.getInt(key);
        Optional result;
        if (intValue.isPresent()) {
            // Widens the Integer from getInt, e.g. 7 becomes 7L.
            result = Optional.of((long) ((Integer) intValue.get()).intValue());
        } else {
            result = Optional.empty();
        }

        return result;
    }
}
