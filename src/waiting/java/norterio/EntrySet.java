/*
 * Set view of a SortedArrayMap's key-value pairs as Map.Entry objects. Membership is decided by
 * looking up the entry's key in the map and comparing the stored value. add and remove apply that
 * test before calling putEntry or remove, while size, clear and iteration go straight to the map.
 * Changes made through the view therefore land in the map.
 */
package norterio;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySet extends AbstractSet {
    public final SortedArrayMap map;

    public EntrySet(SortedArrayMap sortedArrayMap, ReservedBaseC reservedBaseC) {
        this.map = sortedArrayMap;
    }

    @Override
    public final boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // Returns false without writing when the key already maps to an equal value; otherwise the
        // pair is passed to putEntry.
        if (contains(entry)) {
            return false;
        }
        this.map.putEntry((Comparable) entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        Object obj3 = this.map.get(key);
        // The identity test comes first and covers the null cases: if get returns null and the
        // entry's value is null, the entry counts as present.
        if (obj3 == value) {
            return true;
        }
        if (obj3 == null) {
            return false;
        }
        return obj3.equals(value);
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.map, null);
    }

    @Override
    public final boolean remove(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // An entry whose value differs from the stored one is not removed, so an entry holding an
        // old value cannot delete the current mapping.
        if (!contains(entry)) {
            return false;
        }
        this.map.remove(entry.getKey());
        return true;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
