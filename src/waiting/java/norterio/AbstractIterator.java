package norterio;

/**
 * Iterator base whose {@link #next} returns the result of {@code computeNext()} and which does not
 * support removal.
 */
public abstract class AbstractIterator implements IteratorSource {

    /**
     * Each call computes a fresh element; no hasNext check is made here.
     */
    @Override
    public final Object next() {
        return this.computeNext();
    }

    /**
     * Throws {@link UnsupportedOperationException}.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
