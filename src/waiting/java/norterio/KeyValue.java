/*
 * Holds a mutable pair of name and value strings, converts it to and from a two-entry Map under
 * decoded keys, and gives value equality over both fields, with nulls allowed.
 */
package norterio;

import java.util.Map;
import java.util.Objects;

import app.strings.NativeStringDecoder;

public final class KeyValue {
    public String name;

    public String value;


    public KeyValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    /**
     * name feeds hashCode, so renaming an instance already stored in a hash-based collection
     * leaves it in the wrong bucket.
     */
    public final void setName(String name) {
        this.name = name;
    }
    public final Map toMap() {
        return MapUtil.mapOf(
                Pairs.of(NativeStringDecoder.decrypt("H2krQ"), name),
                Pairs.of(NativeStringDecoder.decrypt("H2krV"), value));
    }

    public static final class Companion {
        /**
         * Missing keys give null fields; a non-String value under either key fails the cast with
         * ClassCastException.
         */
        public final KeyValue fromMap(Map map) {
            return new KeyValue((String) map.get(NativeStringDecoder.decrypt("H2L6g")),
                    (String) map.get(NativeStringDecoder.decrypt("H2L63")));
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KeyValue)) {
            return false;
        }

        KeyValue keyValue = (KeyValue) other;
        if (!Objects.equals(name, keyValue.name)) {
            return false;
        }
        return Objects.equals(value, keyValue.value);
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, consistent with equals accepting nulls.
        return Objects.hashCode(name) * 31 + Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return
            NativeStringDecoder.decrypt("H2kr8") + name
           +  NativeStringDecoder.decrypt("H2krJ") + value + ')';
    }

    /**
     * A single shared Companion instance, so fromMap is called as KeyValue.Companion.fromMap(map).
     */
    public static final Companion Companion = new Companion();
}
