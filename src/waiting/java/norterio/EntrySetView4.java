/*
 * Presents the entries of a BackingMap as a set view: size, emptiness, membership, clearing,
 * removal and iteration all pass straight to the map, and the view keeps no state beyond that
 * reference. Each add path first passes its argument to Preconditions3.checkNotNull and then
 * throws UnsupportedOperationException. Bulk removal and retention call the map's checkMutable
 * before running the superclass algorithm.
 */
package norterio;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import app.strings.NativeStringDecoder;

public final class EntrySetView4 extends EntrySetView3 {
    public final BackingMap map;

    public EntrySetView4(BackingMap backingMap) {
        // The map is checked once here and can never be replaced, as the field is final.
        Preconditions3.checkNotNull(backingMap, NativeStringDecoder.decrypt("H2LkC"));
        this.map = backingMap;
    }

    @Override
    public int getSize() {
        return this.map.size();
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    public boolean addEntry(Map.Entry entry) {
        Preconditions3.checkNotNull(entry, NativeStringDecoder.decrypt("H2Lkz"));
        // Adding is never supported; the argument check only runs before the throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeMatchingEntry(Map.Entry entry) {
        Preconditions3.checkNotNull(entry, NativeStringDecoder.decrypt("H2LkJ"));
        return this.map.removeEntry(entry);
    }

    @Override
    public boolean removeAll(Collection collection) {
        Preconditions3.checkNotNull(collection, NativeStringDecoder.decrypt("H2LkB"));
        // Runs before any element is compared, so the mutability check applies even when nothing
        // would be removed.
        this.map.checkMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        Preconditions3.checkNotNull(collection, NativeStringDecoder.decrypt("H2LkW"));
        this.map.checkMutable();
        return super.retainAll(collection);
    }

    @Override
    public boolean add(Object o) {
        // The cast runs first, so an argument that is not a Map.Entry fails with
        // ClassCastException before addEntry is reached.
        return addEntry((Map.Entry) o);
    }

    @Override
    public boolean addAll(Collection collection) {
        Preconditions3.checkNotNull(collection, NativeStringDecoder.decrypt("H2LkQ"));
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsAll(Collection collection) {
        Preconditions3.checkNotNull(collection, NativeStringDecoder.decrypt("H2LkV"));
        // Whole-collection membership is answered by the map in one call rather than entry by
        // entry here.
        return map.containsAllEntries(collection);
    }

    @Override
    public boolean matchEntry(Map.Entry entry) {
        Preconditions3.checkNotNull(entry, NativeStringDecoder.decrypt("H2Lk8"));
        return map.containsEntry(entry);
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return this.map.entryIterator();
    }
}
