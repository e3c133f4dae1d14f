/*
 * Map that keeps up to capacity entries in a list sorted by Comparable key, found by binary
 * search, and sends the rest to a TreeMap overflow. Every overflow key is larger than every list
 * key. Inserting into a full list pushes its last entry to overflow. Removing a list entry pulls
 * the smallest overflow entry back. list and overflow start as shared empty collections and are
 * replaced on first write. makeImmutable makes every mutator throw.
 */
package norterio;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public abstract class SmallSortedMap extends AbstractMap {
    /**
     * Maximum number of entries held in list; fixed at construction.
     */
    public final int capacity;
    public volatile KeySetView keySetView;
    /**
     * At most capacity entries in ascending key order; it holds fewer only while overflow is
     * empty.
     */
    public List<EntrySet> list;
    /**
     * Set by makeImmutable; checkMutable throws UnsupportedOperationException once it is true.
     */
    public boolean immutable;
    public volatile EntrySetView entrySetView;
    /**
     * Descending view of the same TreeMap as overflow, set together with it in ensureOverflow.
     */
    public Map descendingOverflow;
    /**
     * Entries beyond capacity; a placeholder empty map until ensureOverflow swaps in a TreeMap.
     */
    public Map overflow;

    public SmallSortedMap(int i) {
        this.capacity = i;
        this.list = Collections.emptyList();
        this.overflow = Collections.emptyMap();
        this.descendingOverflow = Collections.emptyMap();
    }

    public SmallSortedMap(int i, SmallMap smallMap) {
        this(i);
    }

    public static Object removeAtIndex(SmallSortedMap map, int index) {
        return map.removeAt(index);
    }

    public static SmallSortedMap create(int i) {
        return new SmallMap(i);
    }

    public static void assertMutable(SmallSortedMap map) {
        map.checkMutable();
    }

    public static List getList(SmallSortedMap map) {
        return map.list;
    }

    public static Map getOverflow(SmallSortedMap map) {
        return map.overflow;
    }

    public static Map getDescendingOverflow(SmallSortedMap map) {
        return map.descendingOverflow;
    }

    /**
     * Binary search over the sorted list; returns the index of the key, or -(insertion point + 1).
     */
    public final int indexOfKey(Comparable k) {
        // Checks the last key first, so adding a key above all others costs one comparison.
        // Example: keys [2,5,9] and k=7. 7 < 9, so the search runs: mid 1 holds 5, 7 > 5 gives low
        // 2; mid 2 holds 9, 7 < 9 gives high 1. The loop ends and returns -(2 + 1) = -3.
        int size = this.list.size();
        int i = size - 1;
        if (i >= 0) {
            int compareTo = k.compareTo(this.list.get(i).getKey());
            if (compareTo > 0) {
                return -(size + 1);
            }
            if (compareTo == 0) {
                return i;
            }
        }
        int i2 = 0;
        while (i2 <= i) {
            int i3 = (i2 + i) / 2;
            int compareTo2 = k.compareTo(this.list.get(i3).getKey());
            if (compareTo2 < 0) {
                i = i3 - 1;
            } else if (compareTo2 <= 0) {
                return i3;
            } else {
                i2 = i3 + 1;
            }
        }
        return -(i2 + 1);
    }

    public final Object putEntry(Comparable k, Object v) {
        checkMutable();
        // A key in the list has its value replaced in place. A key already in overflow is not
        // found here; it falls through with insertion point capacity and is replaced in overflow.
        int iIndexOfKey = indexOfKey(k);
        if (iIndexOfKey >= 0) {
            return this.list.get(iIndexOfKey).setValue(v);
        }
        checkMutable();
        // Replaces the shared empty list with a real ArrayList on the first insert.
        if (this.list.isEmpty() && !(this.list instanceof ArrayList)) {
            this.list = new ArrayList(this.capacity);
        }
        // Turns -(point + 1) back into the insertion point. Example: capacity 2, list [3,8], put
        // 5. indexOfKey gives -2, so the point is 1. The list is full, so 8 moves to overflow and
        // 5 is inserted, leaving [3,5].
        int iMakeInsertionPoint = iIndexOfKey + 1;
        int i = -iMakeInsertionPoint;
        // The point can reach capacity only when the list is full and the key exceeds every list
        // key, so it goes straight to overflow.
        if (i >= this.capacity) {
            return ensureOverflow().put(k, v);
        }
        if (this.list.size() == this.capacity) {
            EntrySet remove = this.list.remove(this.capacity - 1);
            ensureOverflow().put((Comparable) remove.getKey(), remove.getValue());
        }
        this.list.add(i, new EntrySet(this, k, v));
        return null;
    }

    @Override
    public void clear() {
        checkMutable();
        if (!this.list.isEmpty()) {
            this.list.clear();
        }
        // descendingOverflow is a view of overflow, so clearing overflow empties it as well.
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    @Override
    public boolean containsKey(Object key) {
        // A key that is not Comparable throws ClassCastException here rather than returning false.
        Comparable k = (Comparable) key;
        if (indexOfKey(k) >= 0 || this.overflow.containsKey(k)) {
            return true;
        }
        return false;
    }

    /**
     * Only the overflow maps are wrapped as unmodifiable; the flag makes each mutator in this
     * class throw from then on.
     */
    public void makeImmutable() {
        if (!this.immutable) {
            this.overflow = this.overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.overflow);
            this.descendingOverflow = this.descendingOverflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.descendingOverflow);
            this.immutable = true;
        }
    }

    @Override
    public Set entrySet() {
        // Created on the first call and returned on later ones.
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySetView(this, null);
        }
        return this.entrySetView;
    }

    /**
     * When both maps are SmallSortedMaps, unequal sizes return false at once. List lengths that
     * differ fall back to comparing entry sets. Otherwise list entries are compared pairwise, then
     * the overflow maps if any entries lie beyond the list.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SmallSortedMap)) {
            return super.equals(object);
        }
        SmallSortedMap other = (SmallSortedMap) object;
        int fromIndex = size();
        if (fromIndex != other.size()) {
            return false;
        }
        int listSize = listSize();
        if (listSize != other.listSize()) {
            return entrySet().equals(other.entrySet());
        }
        for (int i = 0; i < listSize; i++) {
            if (!getEntry(i).equals(other.getEntry(i))) {
                return false;
            }
        }
        // Equal sizes and list lengths mean overflow is empty on both sides only when the list
        // holds every entry.
        if (listSize != fromIndex) {
            return this.overflow.equals(other.overflow);
        }
        return true;
    }

    @Override
    public Object get(Object key) {
        Comparable k = (Comparable) key;
        int iIndexOfKey = indexOfKey(k);
        if (iIndexOfKey >= 0) {
            return this.list.get(iIndexOfKey).getValue();
        }
        return this.overflow.get(k);
    }

    public final Map.Entry getEntry(int i) {
        return this.list.get(i);
    }

    @Override
    public int hashCode() {
        // Adds the list entries' hash codes, plus overflow's hash code when it has entries; for a
        // Map that is the sum of its entries' hashes.
        int iListSize = listSize();
        int i = 0;
        for (int i2 = 0; i2 < iListSize; i2++) {
            i += this.list.get(i2).hashCode();
        }
        return this.overflow.size() > 0 ? i + this.overflow.hashCode() : i;
    }

    public final boolean isImmutable() {
        return this.immutable;
    }

    public final int listSize() {
        return this.list.size();
    }

    public final Object removeAt(int i) {
        checkMutable();
        // The smallest overflow entry, first in TreeMap order, moves to the end of the list. This
        // keeps the list full and still sorted, because every overflow key exceeds every list key.
        Object value = this.list.remove(i).getValue();
        if (!this.overflow.isEmpty()) {
            Iterator it = ensureOverflow().entrySet().iterator();
            this.list.add(new EntrySet(this, (Map.Entry) it.next()));
            it.remove();
        }
        return value;
    }

    public final Iterable overflowEntries() {
        // Returns a shared empty iterable instead of the placeholder map when there is no
        // overflow.
        return this.overflow.isEmpty() ? EmptyIterators.getEmptyIterable() : this.overflow.entrySet();
    }

    public final Set keyView() {
        if (this.keySetView == null) {
            this.keySetView = new KeySetView(this, null);
        }
        return this.keySetView;
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object put(Object key, Object value) {
        return putEntry((Comparable) key, value);
    }

    /**
     * Throws when immutable. On first use it swaps the placeholder for a TreeMap and points
     * descendingOverflow at its descending view; a TreeMap that was later emptied is kept as is.
     */
    public final SortedMap ensureOverflow() {
        checkMutable();
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap map = new TreeMap();
            this.overflow = map;
            this.descendingOverflow = map.descendingMap();
        }
        return (SortedMap) this.overflow;
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        Comparable k = (Comparable) key;
        int iIndexOfKey = indexOfKey(k);
        if (iIndexOfKey >= 0) {
            return removeAt(iIndexOfKey);
        }
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(k);
    }

    @Override
    public int size() {
        // Counts list and overflow together, since each key lives in exactly one of them.
        return this.list.size() + this.overflow.size();
    }
}
