/*
 * Routes next to nextElement and rejects remove by always throwing UnsupportedOperationException.
 */
package norterio;

public abstract class ValueIterator implements ElementIterator {

    @Override
    public Object next() {
        return nextElement();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
