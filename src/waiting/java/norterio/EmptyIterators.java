/*
 * Holds one shared Iterator and one Iterable, created when the class loads; both getters hand back
 * those same instances on every call.
 */
package norterio;

import java.util.Iterator;

public abstract class EmptyIterators {
    public static final Iterator emptyIterator = new EmptyIteratorImpl();
    public static final Iterable emptyIterable = new EmptyIterableImpl();

    public static Iterator getEmptyIterator() {
        return emptyIterator;
    }

    public static Iterable getEmptyIterable() {
        return emptyIterable;
    }
}
