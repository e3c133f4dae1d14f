/*
 * Read-only list view of a TrackedList whose elements are returned as Strings. Reads and size go
 * to the delegate, and iteration uses StringListIterator and StringListIndexIterator built over
 * this view. Registering a listener is refused, and the mutators inherited from AbstractList throw
 * UnsupportedOperationException.
 */
package norterio;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyStringList extends AbstractList implements TrackedList, RandomAccess {
    public final TrackedList delegate;

    public ReadOnlyStringList(TrackedList trackedList) {
        this.delegate = trackedList;
    }

    /**
     * Gives direct access to the wrapped list, which, unlike this view, may be changed.
     */
    public static TrackedList unwrap(ReadOnlyStringList list) {
        return list.delegate;
    }

    @Override
    public final TrackedList copy() {
        // The view cannot change, so it serves as its own copy.
        return this;
    }

    @Override
    public final void addListener(TrackedListListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List toList() {
        return this.delegate.toList();
    }

    @Override
    public final Object get(int i) {
        // The cast means a non-String element in the delegate fails here with ClassCastException.
        return (String) this.delegate.get(i);
    }

    @Override
    public final Object getItem(int i) {
        return this.delegate.getItem(i);
    }

    @Override
    public final Iterator iterator() {
        return new StringListIterator(this);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new StringListIndexIterator(this, i);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
