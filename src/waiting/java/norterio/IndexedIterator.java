/*
 * Iterator over position-addressed storage that subclasses expose through elementAt and removeAt,
 * walking from 0 up to a size that shrinks on each removal.
 */
package norterio;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.strings.NativeStringDecoder;

public abstract class IndexedIterator implements Iterator, CollectionMarker {
    public boolean canRemove;
    public int position;
    public int size;

    public abstract Object elementAt(int i);

    public abstract void removeAt(int i);

    public IndexedIterator(int indexedListSize) {
        this.size = indexedListSize;
    }

    @Override
    public boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result = elementAt(this.position);
        this.position++;
        this.canRemove = true;
        return result;
    }

    @Override
    public void remove() {
        // remove is allowed once per next; stepping position back means position 3 after next
        // becomes removeAt(2), and size drops by one.
        if (!this.canRemove) {
            ErrorUtils.fail(NativeStringDecoder.decrypt("H2uoi"));
        }
        removeAt(--this.position);
        this.size--;
        this.canRemove = false;
    }
}
