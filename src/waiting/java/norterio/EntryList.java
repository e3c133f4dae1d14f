/*
 * Presents the pairs held in an ArrayPairStore as a read-only list of immutable map entries. Both
 * size and element lookup read the store on every call, so the list reflects later changes to the
 * store.
 */
package norterio;

import java.util.AbstractMap;
import java.util.Objects;

import app.strings.NativeStringDecoder;

public final class EntryList extends AbstractEntryList {
    public final ArrayPairStore source;

    public EntryList(ArrayPairStore arrayMap) {
        this.source = arrayMap;
    }

    // Keys and values are stored alternately, so entry i starts at slot 2 * i.
    @Override
    public final Object get(int i) {
        // Rejects any i outside 0 to size - 1 before the array is touched.
        Preconditions4.checkElementIndex(i, ArrayPairStore.sizeOf(this.source), NativeStringDecoder.decrypt("H2EuB"));
        Object[] keysAndValues = ArrayPairStore.keysAndValuesOf(this.source);
        int keyIndex = i + i;
        Object key = keysAndValues[keyIndex];
        // A null key or value throws NullPointerException instead of producing an entry; otherwise
        // a fresh entry is built on each call.
        Objects.requireNonNull(key);
        Object value = ArrayPairStore.keysAndValuesOf(this.source)[keyIndex + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return ArrayPairStore.sizeOf(this.source);
    }
}
