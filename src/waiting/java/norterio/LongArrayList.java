/*
 * Stores longs in a growable primitive array: size counts the slots in use, while elements may be
 * longer. Boxed List calls are unboxed to long and act on that same array. Every method that
 * writes calls checkMutable first. EMPTY is a shared zero-length instance created with isMutable
 * false.
 */
package norterio;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

import app.strings.NativeStringDecoder;

/**
 * An implementation of {@link LongList} on top of a primitive array.
 */
public final class LongArrayList extends MutableListBase
    implements LongList, MutableProtoList, RandomAccess {

  public static final LongArrayList EMPTY = new LongArrayList(new long[0], 0, false);

  public static LongArrayList getEmpty() {
    return EMPTY;
  }

  public long[] elements;

  /** The size of the list distinct from the length of the array. That is, it is the number of elements set in the list. */
  public int size;

  public LongArrayList(long[] elements, int size, boolean isMutable) {
    super(isMutable);
    this.elements = elements;
    this.size = size;
  }

  @Override
  public boolean addAll(Collection collection) {
    checkMutable();

    CollectionUtils.checkNotNull(collection);

    if (!(collection instanceof LongArrayList)) {
      return super.addAll(collection);
    }

    LongArrayList list = (LongArrayList) collection;
    if (list.size == 0) {
      return false;
    }

    // Integer.MAX_VALUE - size is the room left before the int size overflows. For example, size
    // MAX_VALUE-2 plus 3 more elements would wrap negative, so the method throws instead.
    int overflow = Integer.MAX_VALUE - size;
    if (overflow < list.size) {
      // We can't actually represent a list this large.
      throw new OutOfMemoryError();
    }

    int newSize = size + list.size;
    // Grows to exactly the combined size. For example, size 3 and length 5 with 4 elements added
    // gives a new array of length 7.
    if (newSize > elements.length) {
      elements = Arrays.copyOf(elements, newSize);
    }

    System.arraycopy(list.elements, 0, elements, size, list.size);
    size = newSize;
    modCount++;
    return true;
  }

  @Override
  public void add(int index, Object element) {
    long value = (Long) element;
    checkMutable();

    // index may equal size, which appends at the end.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }

    // With spare capacity the tail shifts right in place. For example, inserting at 1 in [a,b,c]
    // moves b and c to slots 2 and 3.
    if (size < elements.length) {
      // Shift everything over to make room
      System.arraycopy(elements, index, elements, index + 1, size - index);
    } else {
      // Resize to 1.5x the size
      int length = ((size * 3) / 2) + 1;
      // The new length is size*3/2+1, so size 4 gives 7 and size 0 gives 1, which means a
      // zero-length array still grows. Copying the two halves separately leaves the gap at index
      // in a single pass.
      long[] newElements = new long[length];

      // Copy the first part directly
      System.arraycopy(elements, 0, newElements, 0, index);

      // Copy the rest shifted over by one to make room
      System.arraycopy(elements, index, newElements, index + 1, size - index);
      elements = newElements;
    }

    elements[index] = value;
    size++;
    modCount++;
  }

  public void addLong(long element) {
    checkMutable();
    // Uses the same growth rule as add(int, Object) when the array is full.
    if (size == elements.length) {
      // Resize to 1.5x the size
      long[] newElements = new long[((size * 3) / 2) + 1];
      System.arraycopy(elements, 0, newElements, 0, size);
      elements = newElements;
    }
    elements[size++] = element;
  }

  @Override
  public boolean add(Object element) {
    addLong((Long) element);
    return true;
  }

  @Override
  public ProtoList copyAsProtoList(int capacity) {
    return copyWithCapacity(capacity);
  }

  @Override
  public Object get(int index) {
    return getLong(index);
  }

  @Override
  public long getLong(int index) {
    checkIndex(index);
    return elements[index];
  }

  @Override
  public int indexOf(Object element) {
    // Anything that is not a Long, such as an Integer 5, is never found.
    if (!(element instanceof Long)) {
      return -1;
    }
    long unboxedElement = (Long) element;
    int size = size();
    for (int i = 0; i < size; i++) {
      if (elements[i] == unboxedElement) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public boolean contains(Object element) {
    return indexOf(element) != -1;
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public Object set(int index, Object element) {
    long value = (Long) element;
    checkMutable();
    checkIndex(index);
    long previousValue = elements[index];
    elements[index] = value;
    return previousValue;
  }

  @Override
  public Object remove(int index) {
    checkMutable();
    checkIndex(index);
    long value = elements[index];
    // Removing the last element needs no shift. Otherwise the tail moves left by one.
    if (index < size - 1) {
      System.arraycopy(elements, index + 1, elements, index, size - index - 1);
    }
    size--;
    modCount++;
    return value;
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    checkMutable();
    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException(NativeStringDecoder.decrypt("H26KN"));
    }

    // Moves the tail from toIndex down to fromIndex. For example, size 6 with range 1 to 3 copies
    // 3 elements from index 3 to index 1 and leaves size 4.
    System.arraycopy(elements, toIndex, elements, fromIndex, size - toIndex);
    size -= (toIndex - fromIndex);
    modCount++;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LongArrayList)) {
      return super.equals(o);
    }

    LongArrayList other = (LongArrayList) o;
    if (size != other.size) {
      return false;
    }

    long[] arr = other.elements;
    // Only the first size slots are compared, since spare capacity beyond them may hold old
    // values.
    for (int i = 0; i < size; i++) {
      if (elements[i] != arr[i]) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    for (int i = 0; i < size; i++) {
      // Uses the 31-multiplier scheme over the live elements only, so equal lists hash equally
      // whatever their capacity.
      result = (31 * result) + CollectionUtils.hashLong(elements[i]);
    }
    return result;
  }

  public void checkIndex(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }
  }

  public String outOfBoundsMessage(int index) {
    return NativeStringDecoder.decrypt("H26Kh") + index + NativeStringDecoder.decrypt("H26KU") + size;
  }

  @Override
  public LongList copyWithCapacity(int capacity) {
    // Capacity must be at least size. The copy is mutable even when this list is not.
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    return new LongArrayList(Arrays.copyOf(elements, capacity), size, true);
  }
}
