/*
 * Wraps an iterator of Map.Entry objects and passes hasNext and remove straight to the delegate.
 * next casts each element to Map.Entry and reads its value before returning the same entry.
 */
package norterio;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
    public final Iterator delegate;

    public EntryIterator(Iterator iterator) {
        this.delegate = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.delegate.next();
        entry.getValue();
        return entry;
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }
}
