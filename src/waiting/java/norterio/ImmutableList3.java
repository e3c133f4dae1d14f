package norterio;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import app.strings.NativeStringDecoder;

/**
 * An immutable, random-access list.
 */
public abstract class ImmutableList3 extends AbstractImmutableCollection
    implements List, RandomAccess {

  /**
   * Shared by every empty list, so listIterator() on an empty list allocates nothing. Its position
   * 0 is also its end.
   */
  public static final ImmutableListIterator EMPTY_ITERATOR =
      new IndexedListIterator(ArrayImmutableList.EMPTY, 0);

  @Override
  public final ListIterator listIterator() {
    return listIterator(0);
  }

  /**
   * Returns an immutable list containing the given elements, in order.
   */
  public static ImmutableList3 fromArray(Object[] array) {
    // The list's length is array.length. An empty array yields the shared EMPTY list, and a null
    // array throws NullPointerException here.
    return wrap(array, array.length);
  }

  /**
   * Views the first {@code length} entries of {@code elements} as an immutable list.
   */
  public static ImmutableList3 wrap(Object[] elements, int length) {
    // Every zero-length request returns the single EMPTY instance, so no empty ArrayImmutableList
    // is ever built.
    if (length == 0) {
      return ArrayImmutableList.EMPTY;
    } else {
      return new ArrayImmutableList(elements, length);
    }
  }

  /**
   * Returns an immutable list containing a single element.
   */
  public static ImmutableList3 singleton(Object e1) {
    Object[] elements = {e1};
    // The element is checked before wrapping, so the list is never built around a rejected
    // element.
    ArrayChecks.checkElementsNotNull(elements, 1);
    return wrap(elements, 1);
  }

  /**
   * Copies the elements into {@code dst}, starting at index {@code dstOff}, and returns the index
   * just after the last element copied.
   */
  @Override
  public int copyTo(Object[] dst, int dstOff) {
    // dst must have at least size() slots from index dstOff, or the array store throws
    // ArrayIndexOutOfBoundsException partway through.
    int n = size();
    for (int i = 0; i < n; i++) {
      dst[dstOff + i] = get(i);
    }
    return dstOff + n;
  }

  @Override
  public final void add(int index, Object element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(int index, Collection newElements) {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns {@code true} if this immutable list contains the specified element.
   */
  @Override
  public final boolean contains(Object object) {
    // Goes through indexOf, so contains(null) is always false.
    return indexOf(object) >= 0;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof List)) {
      return false;
    }
    List that = (List) object;
    int size = size();
    if (size != that.size()) {
      return false;
    }
    // Size is already equal here. Random-access lists are compared by index, and other lists are
    // walked with two iterators in step.
    if (that instanceof RandomAccess) {
      for (int i = 0; i < size; i++) {
        if (!Objects2.equal(get(i), that.get(i))) {
          return false;
        }
      }
      return true;
    }
    Iterator thisIterator = iterator();
    Iterator thatIterator = that.iterator();
    while (thisIterator.hasNext()) {
      if (!thatIterator.hasNext() || !Objects2.equal(thisIterator.next(), thatIterator.next())) {
        return false;
      }
    }
    // Equal only if the other list's iterator is exhausted too.
    return !thatIterator.hasNext();
  }

  @Override
  public final int hashCode() {
    // not caching hash code since it could change if the elements do
    int hashCode = 1;
    int n = this.size();
    for (int i = 0; i < n; i++) {
      // Uses the List hash formula. For example, a one-element list whose element hashes to 5
      // gives 31 * 1 + 5 = 36.
      hashCode = 31 * hashCode + get(i).hashCode();
    }
    return hashCode;
  }

  @Override
  public final int indexOf(Object object) {
    // null is never reported as present, so both index searches return -1 for it.
    if (object == null) {
      return -1;
    }
    int n = size();
    for (int i = 0; i < n; i++) {
      if (object.equals(get(i))) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final Iterator iterator() {
    return listIterator();
  }

  /**
   * Returns an immutable view of the portion of this list between {@code fromIndex}, inclusive, and
   * {@code toIndex}, exclusive.
   *
   * @param fromIndex low endpoint (inclusive) of the subList
   * @param toIndex high endpoint (exclusive) of the subList
   * @return a view of the specified range within this list
   */
  @Override
  public ImmutableList3 subList(int fromIndex, int toIndex) {
    // Bounds are checked before the length is used. subList(2, 5) on a 10-element list gives a
    // view at offset 2 with length 3. The full range returns this list itself.
    IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.size());
    int length = toIndex - fromIndex;
    if (length == size()) {
      return this;
    } else if (length == 0) {
      return ArrayImmutableList.EMPTY;
    } else {
      return new SubListView(this, fromIndex, length);
    }
  }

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

  /**
   * Returns an unmodifiable list iterator that starts at {@code start}.
   *
   * @param start index to start iterating at
   */
  @Override
  public final ImmutableListIterator listIterator(int start) {
    // start may equal size(). On an empty list only start 0 passes the check, and that list then
    // gets the shared EMPTY_ITERATOR.
    IndexChecks.checkPositionIndex(start, size(), NativeStringDecoder.decode("H2uDt"));
    if (isEmpty()) {
      return EMPTY_ITERATOR;
    }
    return new IndexedListIterator(this, start);
  }
}
