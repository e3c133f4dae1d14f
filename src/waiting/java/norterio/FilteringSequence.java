/*
 * Filters lazily. Each iterator() call opens a fresh iterator over the source, and the local
 * FilteringIterator pulls source elements only when hasNext or next asks for them, holding at most
 * one matched element at a time.
 */
package norterio;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.strings.NativeStringDecoder;

/**
 * A sequence which returns elements of the underlying sequence.
 *
 * If {@code expectedResult} is true, only elements which match the {@code predicate} are returned.
 * If {@code expectedResult} is false, only elements which do not match the {@code predicate} are returned.
 */
public final class FilteringSequence implements ItemSequence {

    // region [Fields]

    public final ItemSequence source;
    public final boolean expectedResult;
    public final UnaryFunction predicate;

    // endregion

    // region [Constructors and initializers]

    public FilteringSequence(ItemSequence source, boolean expectedResult, UnaryFunction predicate) {
        Preconditions3.f(source, NativeStringDecoder.decrypt("H2HIo"));
        Preconditions3.f(predicate, NativeStringDecoder.decrypt("H2HI0"));
        this.source = source;
        this.expectedResult = expectedResult;
        this.predicate = predicate;
    }

    // endregion

    // region [Methods]

    public static final UnaryFunction getPredicate(FilteringSequence sequence) {
        return sequence.predicate;
    }

    public static final boolean getExpectedResult(FilteringSequence sequence) {
        return sequence.expectedResult;
    }

    public static final ItemSequence getSource(FilteringSequence sequence) {
        return sequence.source;
    }

    @Override
    public Iterator iterator() {
        final class FilteringIterator implements Iterator, CollectionMarker {
            /**
             * The source iterator is opened when this iterator is created, so iterators from
             * separate iterator() calls walk the source independently.
             */
            public final Iterator sourceIterator = getSource(FilteringSequence.this).iterator();

            // -1 = unknown, 0 = done, 1 = have next
            public int state = -1;

            public Object nextItem;

            /**
             * Advances the source until the predicate's result equals expectedResult, then stores
             * that element. Running out of elements sets the done state, and that state is never
             * left again. Example: source 1, 2, 3, 4 with an is-even predicate and expectedResult
             * false yields 1 and then 3.
             */
            public final void computeNext() {
                while (sourceIterator.hasNext()) {
                    Object next = sourceIterator.next();
                    // The predicate's result is cast to Boolean and unboxed, so a non-Boolean
                    // result throws ClassCastException and a null result throws
                    // NullPointerException.
                    if (((Boolean) getPredicate(FilteringSequence.this).invoke(next)).booleanValue() == getExpectedResult(FilteringSequence.this)) {
                        nextItem = next;
                        state = 1;

                        return;
                    }
                }
                state = 0;
            }

            @Override
            public boolean hasNext() {
                // A search runs only from the unknown state, so calling hasNext repeatedly without
                // next consumes no further source elements.
                if (state == -1) {
                    computeNext();
                }
                return state == 1;
            }

            @Override
            public Object next() {
                if (state == -1) {
                    computeNext();
                }
                if (state == 0) {
                    throw new NoSuchElementException();
                }
                Object result = nextItem;

                // Clearing the slot drops the reference to the returned element, and the reset to
                // unknown makes the next hasNext or next search again.
                nextItem = null;
                state = -1;

                return result;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException(NativeStringDecoder.decrypt("H2aVr"));
            }
        }

        return new FilteringIterator();
    }

    // endregion

}
