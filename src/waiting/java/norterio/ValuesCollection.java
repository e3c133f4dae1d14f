/*
 * A live view of a BackingMap's values. Membership, size, iteration, removal and clearing all go
 * straight to the map, and adding is unsupported. The bulk removeAll and retainAll first call
 * checkIsMutable on the map and then fall back to the superclass implementation.
 */
package norterio;

import java.util.Collection;
import java.util.Iterator;

import app.strings.NativeStringDecoder;

public final class ValuesCollection extends AbstractCollectionBase implements Collection, CollectionMarker {
    public final BackingMap backingMap;

    @Override
    public boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection collection) {
        // The argument is null-checked before the unconditional UnsupportedOperationException is
        // thrown.
        Preconditions3.checkNotNullParameter((Object) collection, NativeStringDecoder.decrypt("H2QF"));
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        // Clearing the values clears the whole map, keys included.
        backingMap.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return backingMap.containsValue(obj);
    }

    @Override
    public boolean isEmpty() {
        return backingMap.isEmpty();
    }

    @Override
    public boolean remove(Object obj) {
        return backingMap.removeValue(obj);
    }

    @Override
    public boolean retainAll(Collection collection) {
        Preconditions3.checkNotNullParameter((Object) collection, NativeStringDecoder.decrypt("H2Qm"));
        // checkIsMutable runs before the superclass makes its pass over the elements.
        this.backingMap.checkIsMutable();
        return super.retainAll(collection);
    }

    @Override
    public int getSize() {
        return backingMap.size();
    }

    public ValuesCollection(BackingMap backingMap2) {
        Preconditions3.checkNotNullParameter((Object) backingMap2, NativeStringDecoder.decrypt("H2Qc"));
        this.backingMap = backingMap2;
    }

    @Override
    public Iterator iterator() {
        // Iteration uses the map's own values iterator, so removal through the iterator follows
        // that iterator's rules.
        return backingMap.valuesIterator();
    }

    @Override
    public boolean removeAll(Collection collection) {
        Preconditions3.checkNotNullParameter((Object) collection, NativeStringDecoder.decrypt("H2Qv"));
        this.backingMap.checkIsMutable();
        return super.removeAll(collection);
    }
}
