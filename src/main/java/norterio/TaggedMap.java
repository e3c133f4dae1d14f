package norterio;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

import app.strings.NativeStringDecoder;

/**
 * Pairs a name with an insertion-ordered map. Equality and hash use both parts.
 */
public final class TaggedMap {
    public final String name;
    public final LinkedHashMap values;

    public TaggedMap(String name, LinkedHashMap map) {
        this.name = name;
        this.values = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaggedMap)) {
            return false;
        }
        TaggedMap taggedMap = (TaggedMap) obj;
        // Map equality compares contents only, so two maps with the same entries in a different
        // insertion order are equal.
        return Intrinsics.areEqual(this.name, taggedMap.name) && Intrinsics.areEqual(this.values, taggedMap.values);
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        // A null name hashes as 0. values must be non-null, or hashCode throws.
        return this.values.hashCode() + (str == null ? 0 : str.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return NativeStringDecoder.decrypt("H2fOE") + this.name + NativeStringDecoder.decrypt("H2fO6") + this.values + ')';
    }
}
