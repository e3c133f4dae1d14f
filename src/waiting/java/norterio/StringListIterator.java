/*
 * Read-only iterator over the list unwrapped from a ReadOnlyStringList, returning each element
 * cast to String.
 */
package norterio;

import java.util.Iterator;

public final class StringListIterator implements Iterator {
    public Iterator impl;
    public final ReadOnlyStringList source;

    public StringListIterator(ReadOnlyStringList readOnlyStringList) {
        this.source = readOnlyStringList;
        this.impl = ReadOnlyStringList.unwrap(readOnlyStringList).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.impl.hasNext();
    }

    @Override
    public final Object next() {
        return (String) this.impl.next();
    }

    @Override
    public final void remove() {
        // Removal always throws, so this iterator never changes the underlying list.
        throw new UnsupportedOperationException();
    }
}
