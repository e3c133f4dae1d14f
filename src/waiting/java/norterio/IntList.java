/*
 * Growable list of primitive ints backed by an array plus a separate count; the slots from count
 * up to the array length are spare capacity. Boxed List methods unwrap Integer values and delegate
 * to int-based operations. Every mutating call first runs ensureMutable, and structural changes
 * bump modCount. hashCode uses the same formula List specifies, because an Integer's hash is its
 * value. EMPTY is a shared zero-length instance created with the mutable flag false.
 */
package norterio;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

import app.strings.NativeStringDecoder;

public final class IntList extends ModifiableList implements MutableList, ListMarker, RandomAccess {
    public static final IntList EMPTY = new IntList(new int[0], 0, false);
    public int[] elements;
    public int count;

    @Override
    public final boolean add(Object element) {
        // A non-Integer element fails the cast with ClassCastException, and a null element fails
        // with NullPointerException.
        addInt(((Integer) element).intValue());
        return true;
    }

    public IntList(int[] elements, int count, boolean isMutable) {
        super(isMutable);
        this.elements = elements;
        this.count = count;
    }

    public static IntList emptyList() {
        return EMPTY;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        CollectionChecks.checkNotNull(collection);
        // Collections that are not an IntList go through the superclass path, while IntList
        // sources are copied in one bulk arraycopy.
        if (!(collection instanceof IntList)) {
            return super.addAll(collection);
        }
        IntList elementsList = (IntList) collection;
        int n = elementsList.count;
        if (n == 0) {
            return false;
        }
        int i = this.count;
        // Guards against count + n overflowing an int. For example, count Integer.MAX_VALUE - 1
        // with n of 2 throws instead of wrapping to a negative length.
        if (n > Integer.MAX_VALUE - i) {
            throw new OutOfMemoryError();
        }
        int newLength = i + n;
        int[] iArr = this.elements;
        // Growth here is to exactly the needed length, unlike the one-and-a-half rule in addInt.
        if (newLength > iArr.length) {
            this.elements = Arrays.copyOf(iArr, newLength);
        }
        // Copies only the source's live count and ignores its spare capacity.
        System.arraycopy(elementsList.elements, 0, this.elements, this.count, elementsList.count);
        this.count = newLength;
        modCount++;
        return true;
    }

    public final int getInt(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final PrimitiveList mutableCopyWithCapacity(int capacity) {
        return copyWithCapacity(capacity);
    }

    @Override
    public final boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof IntList)) {
                return super.equals(o);
            }
            IntList that = (IntList) o;
            if (this.count != that.count) {
                return false;
            }
            // Compares only the first count slots; spare capacity beyond count may hold stale
            // values and is ignored.
            int[] arPtr = that.elements;
            for (int i = 0; i < this.count; i++) {
                if (this.elements[i] != arPtr[i]) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        return Integer.valueOf(getInt(index));
    }

    public final void addInt(int element) {
        ensureMutable();
        int i = this.count;
        int[] iArr = this.elements;
        // When the array is full, capacity grows to count * 3 / 2 + 1. For example, 10 grows to
        // 16, and 0 grows to 1 so that a zero-length array can still grow.
        if (i == iArr.length) {
            int newLength = (i * 3) / 2;
            this.elements = Arrays.copyOf(iArr, newLength + 1);
        }
        int[] iArr2 = this.elements;
        int i2 = this.count;
        this.count = i2 + 1;
        iArr2[i2] = element;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < this.count; i++) {
            // For [1, 2] this gives (31 + 1) * 31 + 2 = 994, the same value List.hashCode gives
            // for those Integers.
            result = (result * 31) + this.elements[i];
        }
        return result;
    }

    @Override
    public final int indexOf(Object o) {
        // Non-Integer arguments, including null and Long values, are never found.
        if (!(o instanceof Integer)) {
            return -1;
        }
        int i = ((Integer) o).intValue();
        int n = size();
        for (int j = 0; j < n; j++) {
            if (this.elements[j] == i) {
                return j;
            }
        }
        return -1;
    }

    public final String outOfBoundsMessage(int index) {
        StringBuilder sb = new StringBuilder(NativeStringDecoder.decrypt("H2ESW"));
        sb.append(index);
        sb.append(NativeStringDecoder.decrypt("H2ES4"));
        sb.append(this.count);
        return sb.toString();
    }

    public final void checkIndex(int i) {
        // Valid indexes run from 0 to count - 1; array capacity beyond count does not count.
        if (i < 0 || i >= this.count) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        int oldValue = this.elements[index];
        int i = this.count;
        // Removing the last element needs no shift; otherwise every later element moves one slot
        // left.
        if (index < i - 1) {
            int[] iArr = this.elements;
            System.arraycopy(iArr, index + 1, iArr, index, (i - index) - 1);
        }
        this.count--;
        modCount++;
        return Integer.valueOf(oldValue);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException(NativeStringDecoder.decrypt("H2ESx"));
        }
        int[] iArr = this.elements;
        // Moves the tail from toIndex down to fromIndex. With count 5, removing [1, 3) copies
        // elements 3 and 4 into slots 1 and 2, leaving count at 3.
        System.arraycopy(iArr, toIndex, iArr, fromIndex, this.count - toIndex);
        this.count -= toIndex - fromIndex;
        modCount++;
    }

    @Override
    public final Object set(int index, Object value) {
        int value2 = ((Integer) value).intValue();
        ensureMutable();
        checkIndex(index);
        int[] iArr = this.elements;
        int oldValue = iArr[index];
        // Replacing a value is not a structural change, so modCount is left as is.
        iArr[index] = value2;
        return Integer.valueOf(oldValue);
    }

    @Override
    public final void add(int index, Object element) {
        int element2 = ((Integer) element).intValue();
        ensureMutable();
        // Unlike get and set, index may equal count here, which appends the element.
        if (index < 0 || index > this.count) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
        int[] iArr = this.elements;
        int i = this.count;
        // With spare room the tail shifts right in place. Otherwise a larger array is filled with
        // two copies placed around the gap at index.
        if (i < iArr.length) {
            System.arraycopy(iArr, index, iArr, index + 1, i - index);
        } else {
            int newLength = (i * 3) / 2;
            int[] newArray = new int[newLength + 1];
            System.arraycopy(iArr, 0, newArray, 0, index);
            System.arraycopy(this.elements, index, newArray, index + 1, this.count - index);
            this.elements = newArray;
        }
        this.elements[index] = element2;
        this.count++;
        modCount++;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final MutableList copyWithCapacity(int capacity) {
        // A capacity smaller than count would drop live elements, so it is rejected; the copy is
        // always mutable.
        if (capacity >= this.count) {
            int[] newElements = Arrays.copyOf(this.elements, capacity);
            return new IntList(newElements, this.count, true);
        }
        throw new IllegalArgumentException();
    }
}
