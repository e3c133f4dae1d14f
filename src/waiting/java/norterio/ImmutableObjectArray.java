/*
 * Fixed-length list view over the first length slots of an object array, starting at offset 0; the
 * constructor stores the array it is given without copying.
 */
package norterio;

import java.util.Objects;

public final class ImmutableObjectArray extends AbstractEntryList {
    public final transient Object[] elements;
    public final transient int length;

    @Override
    public final int copyInto(Object[] dest, int offset) {
        // Copies length elements into dest starting at offset and returns the next free index; for
        // example, length 3 at offset 5 returns 8.
        System.arraycopy(this.elements, 0, dest, offset, this.length);
        return offset + this.length;
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    /**
     * Checks the index against length first, then rejects a null slot with requireNonNull instead
     * of returning null.
     */
    @Override
    public final Object get(int index) {
        Preconditions4.checkIndex(index, this.length, app.strings.NativeStringDecoder.decrypt("H26xC"));
        Object obj = this.elements[index];
        Objects.requireNonNull(obj);
        return obj;
    }

    public ImmutableObjectArray(Object[] elements, int length) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    public static final AbstractEntryList EMPTY = new ImmutableObjectArray(new Object[0], 0);
}
