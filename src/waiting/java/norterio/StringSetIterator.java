/*
 * Iterates read-only over the values of a StringSet: next casts each element to String, and remove
 * always throws UnsupportedOperationException.
 */
package norterio;

import java.util.Iterator;

public final class StringSetIterator implements Iterator {

    public Iterator iterator;
    public final StringSet source;

    public StringSetIterator(StringSet stringSet) {
        this.source = stringSet;
        // Takes the iterator once, at construction, from StringSet.getValues.
        this.iterator = StringSet.getValues(stringSet).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return (String) this.iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
