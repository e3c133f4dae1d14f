/*
 * Base for read-only random-access lists. Each mutator declared here throws
 * UnsupportedOperationException, and every query method is built only on size() and get(int) from
 * subclasses. The static factories null-check their arguments and return the shared EMPTY list for
 * length zero. listIterator returns a shared iterator for any empty list, so empty cases allocate
 * nothing.
 */
package norterio;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import app.strings.NativeStringDecoder;

public abstract class ImmutableList2 extends ImmutableCollectionBase implements List, RandomAccess {
    /**
     * Shared iterator over the empty list, returned by listIterator whenever the list is empty.
     */
    public static final ReadOnlyListIterator EMPTY_LIST_ITERATOR = new IndexedListIterator(ArrayImmutableList.EMPTY, 0);

    /**
     * Length 0 yields the shared EMPTY instance whatever the array holds. Otherwise the array and
     * the count of slots in use go to ArrayImmutableList.
     */
    public static ImmutableList2 createFromArray(Object[] elements, int length) {
        if (length == 0) {
            return ArrayImmutableList.EMPTY;
        }
        return new ArrayImmutableList(elements, length);
    }

    public static ImmutableList2 of(Object e1) {
        Object[] elements = {e1};
        ArrayChecks.checkElementsNotNull(elements, 1);
        return createFromArray(elements, 1);
    }

    public static ImmutableList2 of(Object e1, Object e2, Object e3, Object e4, Object e5, Object e6, Object e7, Object e8, Object e9) {
        Object[] elements = {e1, e2, e3, e4, e5, e6, e7, e8, e9};
        ArrayChecks.checkElementsNotNull(elements, 9);
        return createFromArray(elements, 9);
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    /**
     * Follows the List.equals contract: a random-access other is compared index by index, any
     * other list by walking both iterators. Leftover elements in other make the lists unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List other = (List) obj;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        if (other instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!ObjectUtils.equal(get(i), other.get(i))) {
                    return false;
                }
            }
            return true;
        }
        Iterator itrThis = iterator();
        Iterator itrOther = other.iterator();
        while (itrThis.hasNext()) {
            if (!itrOther.hasNext() || !ObjectUtils.equal(itrThis.next(), itrOther.next())) {
                return false;
            }
        }
        return !itrOther.hasNext();
    }

    /**
     * Same formula as List.hashCode, so equal lists of other types hash alike. For example,
     * element hashes 2 and 5 give (31 + 2) * 31 + 5 = 1028. It calls hashCode on each element,
     * relying on the non-null elements the factories enforce.
     */
    @Override
    public final int hashCode() {
        int hash = 1;
        for (int i = 0, size = size(); i < size; i++) {
            hash = (hash * 31) + get(i).hashCode();
        }
        return hash;
    }

    /**
     * A null query returns -1 at once because null cannot be an element; otherwise the first index
     * whose element equals object is returned.
     */
    @Override
    public final int indexOf(Object object) {
        if (object == null) {
            return -1;
        }
        for (int i = 0, size = size(); i < size; i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    /**
     * Scans from the end, so with duplicates it returns the highest matching index.
     */
    @Override
    public final int lastIndexOf(Object object) {
        if (object == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ReadOnlyListIterator listIterator(int index) {
        // Allows index equal to size, the position after the last element. The check runs before
        // the empty shortcut, so an empty list accepts only 0.
        IndexChecks.checkPositionIndex(index, size(), NativeStringDecoder.decrypt("H2OB"));
        if (isEmpty()) {
            return EMPTY_LIST_ITERATOR;
        }
        return new IndexedListIterator(this, index);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    /**
     * For a size-5 list, subList(1, 3) gives len 2 and a view starting at 1. subList(0, 5) returns
     * this list, and subList(2, 2) returns the shared empty list.
     */
    @Override
    public ImmutableList2 subList(int strt, int end) {
        IndexChecks.checkPositionIndexes(strt, end, size());
        int len = end - strt;
        if (len == size()) {
            return this;
        }
        if (len == 0) {
            return ArrayImmutableList.EMPTY;
        }
        return new ImmutableSubList(this, strt, len);
    }

    /**
     * Writes size elements starting at dest[offset] and returns the next free index; offset 2 on a
     * 3-element list fills slots 2 to 4 and returns 5. dest must have room, or an
     * ArrayIndexOutOfBoundsException is thrown after a partial write.
     */
    @Override
    public int copyIntoArray(Object[] dest, int offset) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dest[offset + i] = get(i);
        }
        return offset + size;
    }
}
