/*
 * Pairs a required key with an int index as a KeyTable.Entry, holding both in final fields, with
 * equality and hashing based on that pair alone.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class KeyIndex extends KeyTable.Entry {

    public final Key2 key;
    public final int index;

    public KeyIndex(Key2 key, int idx) {
        // Rejecting null here lets equals, hashCode and toString use key without null checks.
        if (key == null) {
            throw new NullPointerException(NativeStringDecoder.decrypt("H2EAh"));
        }

        this.key = key;
        this.index = idx;
    }

    @Override public int index() {
        return index;
    }

    @Override public Key2 key() {
        return key;
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        // Accepts any KeyTable.Entry, so an entry of another class with equal key and index
        // compares equal.
        if (!(o instanceof KeyTable.Entry)) return false;

        KeyTable.Entry that = (KeyTable.Entry) o;

        return this.key.equals(that.key())
                && this.index == that.index();
    }

    @Override public int hashCode() {
        // Xor-and-multiply mixes the same two fields that equals compares.
        int h = 1000003;
        h ^= key.hashCode();
        h *= 1000003;
        h ^= index;
        return h;
    }

    @Override public String toString() {
        return NativeStringDecoder.decrypt("H2EAU") + key + NativeStringDecoder.decrypt("H2EAN") + index + NativeStringDecoder.decrypt("H2EoX");
    }
}
