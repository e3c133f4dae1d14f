/*
 * Holder for an optional non-null value. empty() and ofNullable(null) give an empty holder, of()
 * rejects null, and get() throws when nothing is held.
 */
package norterio;

import java.util.NoSuchElementException;

import app.strings.NativeStringDecoder;

public final class Optional {
    public final Object value;

    /**
     * Used by empty(); each call builds a new instance, so empty holders are not shared objects.
     */
    public Optional() {
        this.value = null;
    }

    public static Optional empty() {
        return new Optional();
    }

    public Optional(Object obj) {
        if (obj != null) {
            this.value = obj;
        } else {
            throw new NullPointerException(NativeStringDecoder.decrypt("H2Hi0"));
        }
    }

    public static Optional ofNullable(Object obj) {
        return obj == null ? empty() : of(obj);
    }

    public static Optional of(Object obj) {
        return new Optional(obj);
    }

    /**
     * Absence is signalled by NoSuchElementException, so callers that cannot rule it out should
     * check isPresent first.
     */
    public Object get() {
        Object obj = this.value;
        if (obj != null) {
            return obj;
        }
        throw new NoSuchElementException(NativeStringDecoder.decrypt("H2Hie"));
    }

    public boolean isPresent() {
        return this.value != null;
    }
}
