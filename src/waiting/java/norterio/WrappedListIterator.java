/*
 * Gives full ListIterator access to a WrappedList's delegate list while keeping the owning
 * MapBackedMultimap's total size in step. Each operation first calls validateIterator and then
 * forwards to the delegate iterator; only add changes the total.
 */
package norterio;

import java.util.List;
import java.util.ListIterator;

public final class WrappedListIterator extends WrappedIterator implements ListIterator {
     public final WrappedList parent;

     // region [Constructors and initializers]

     public WrappedListIterator(WrappedList containingList) {
        super(containingList);
        this.parent = containingList;
    }

    public WrappedListIterator(WrappedList containingList, int index) {
        // Opens the delegate list's own list iterator at the given index.
        super(containingList, ((List) containingList.delegate).listIterator(index));
        this.parent = containingList;
    }

    // endregion

    // region [Overrides]

    @Override
    public final void add(Object element) {
        // Emptiness is read before the add because the add changes it. A list that was empty is
        // then registered with the owner through addToMap.
        boolean wasEmpty = parent.isEmpty();

        validateIterator();
        ((ListIterator) delegateIterator).add(element);
        MapBackedMultimap owner = parent.owner;
        MapBackedMultimap.setTotalSize(owner, MapBackedMultimap.getTotalSize(owner) + 1);
        if (wasEmpty) {
            parent.addToMap();
        }
    }

    @Override
    public final boolean hasPrevious() {
        validateIterator();
        return ((ListIterator) delegateIterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        validateIterator();
        return ((ListIterator) delegateIterator).nextIndex();
    }

    @Override
    public final Object previous() {
        validateIterator();
        return ((ListIterator) delegateIterator).previous();
    }

    @Override
    public final int previousIndex() {
        validateIterator();
        return ((ListIterator) delegateIterator).previousIndex();
    }

    @Override
    public final void set(Object element) {
        // Replacing an element leaves the element count unchanged, so the owner's total is not
        // touched.
        validateIterator();
        ((ListIterator) delegateIterator).set(element);
    }

    // endregion
}
