/*
 * Wraps a single string value that converts to and from a one-entry map under a fixed key. fromMap
 * reads that key, checks the entry through g13.d and casts it to String. toMap builds the map back
 * through MapBuilders.d and Pair3.a. Equality and hashing use only the value.
 */
package norterio;

import java.util.Map;

import app.strings.NativeStringDecoder;

public final class Token {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Public and mutable, so changing it after the token is used as a hash key also changes its
     * hashCode.
     */
    public String value;

    public static final class Companion {
        public Companion(d91 marker) {
            this();
        }

        public final Token fromMap(Map map) {
            g13.f(map, NativeStringDecoder.decrypt("H2kww"));
            Object obj = map.get(NativeStringDecoder.decrypt("H2kwT"));
            // A non-String value under the key fails at the cast below with ClassCastException.
            g13.d(obj, NativeStringDecoder.decrypt("H2kwq"));
            return new Token((String) obj);
        }

        public Companion() {
        }
    }

    public Token(String value) {
        g13.f(value, NativeStringDecoder.decrypt("H2a8H"));
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final Map toMap() {
        return MapBuilders.d(Pair3.a(NativeStringDecoder.decrypt("H2a8a"), this.value));
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Token)) {
            return false;
        }
        Token token = (Token) other;
        // Tokens with equal values are equal, and instanceof lets a subclass instance compare
        // equal too.
        if (!g13.a(this.value, token.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // The decoded prefix and the closing ')' wrap the raw value.
        return NativeStringDecoder.decrypt("H2a8k") + this.value + ')';
    }
}
