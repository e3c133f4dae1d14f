/*
 * Static helpers for byte and char arrays: equality, copying, joining up to three arrays,
 * prepending one byte, and a multiply-by-257 hash over whole arrays or a range, plus an iterator
 * over an object array. A null input counts as absent: joins skip it and the hashes return 0 for
 * it.
 */
package norterio;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.strings.NativeStringDecoder;

public abstract class ByteArrayUtils {

    public static boolean equalBytes(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    public static boolean equalChars(char[] a, char[] b) {
        return Arrays.equals(a, b);
    }

    /**
     * Null gives null; any other input gives a clone, so writing to the result leaves the source
     * unchanged.
     */
    public static byte[] copyBytes(byte[] src) {
        return src == null ? null : src.clone();
    }

    /**
     * If one side is null the result is a copy of the other, and two nulls give null. Example:
     * {1,2} and {3} give {1,2,3}.
     */
    public static byte[] concatBytes(byte[] first, byte[] second) {
        byte[] result;
        if (first == null) {
            result = copyBytes(second);
        } else if (second == null) {
            result = copyBytes(first);
        } else {
            result = new byte[first.length + second.length];
            System.arraycopy(first, 0, result, 0, first.length);
            System.arraycopy(second, 0, result, first.length, second.length);
        }

        return result;
    }

    /**
     * A null in any position hands the other two to concatBytes, so nulls are dropped wherever
     * they are; three nulls give null.
     */
    public static byte[] concatBytes3(byte[] a, byte[] b, byte[] c) {
        byte[] result;
        if (a == null) {
            result = concatBytes(b, c);
        } else if (b == null) {
            result = concatBytes(a, c);
        } else if (c == null) {
            result = concatBytes(a, b);
        } else {
            result = new byte[a.length + b.length + c.length];
            System.arraycopy(a, 0, result, 0, a.length);
            int offset = a.length;
            System.arraycopy(b, 0, result, offset, b.length);
            offset += b.length;
            System.arraycopy(c, 0, result, offset, c.length);
        }

        return result;
    }

    /**
     * A null tail gives the one-element array {head}.
     */
    public static byte[] prependByte(byte[] tail, byte head) {
        if (tail == null) {
            return new byte[]{head};
        } else {
            byte[] result = new byte[tail.length + 1];
            System.arraycopy(tail, 0, result, 1, tail.length);
            result[0] = head;
            return result;
        }
    }

    public static int hashBytes(byte[] data) {
        if (data == null) {
            return 0;
        }

        // The seed is length+1, so an empty array hashes to 1, not to the 0 returned for null.
        // Working from the last element, each step computes (257*hash) XOR the signed byte, and
        // overflow wraps. Example: {1} gives seed 2, then 514 XOR 1 = 515.
        int hash = data.length + 1;

        for (int i = data.length - 1; i >= 0; --i) {
            hash = 257 * hash ^ data[i];
        }

        return hash;
    }

    /**
     * Applies the hashBytes scheme to data[offset..offset+len), so a slice hashes like a separate
     * array with the same contents. The caller must keep the range inside the array; a null array
     * gives 0 whatever the range.
     */
    public static int hashBytesRange(byte[] data, int offset, int len) {
        if (data == null) {
            return 0;
        }

        int hash = len + 1;

        for (int i = len - 1; i >= 0; --i) {
            hash = 257 * hash ^ data[offset + i];
        }

        return hash;
    }

    /**
     * Same scheme as hashBytes, but chars are unsigned, so each XOR uses a value from 0 to 65535.
     */
    public static int hashChars(char[] chars) {
        if (chars == null) {
            return 0;
        }

        int hash = chars.length + 1;

        for (int i = chars.length - 1; i >= 0; --i) {
            hash = 257 * hash ^ chars[i];
        }

        return hash;
    }

    /**
     * Walks the given array from index 0 in order; remove is not supported.
     */
    public static class ArrayIterator implements Iterator {
        public final Object[] items;
        public int index = 0;

        @Override
        public boolean hasNext() {
            return this.index < this.items.length;
        }

        @Override
        public Object next() {
            // Asking for an element past the end throws NoSuchElementException with the current
            // index appended to the message.
            if (this.index == this.items.length) {
                throw new NoSuchElementException(NativeStringDecoder.decrypt("H2HWA") + this.index);
            } else {
                return this.items[this.index++];
            }
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException(NativeStringDecoder.decrypt("H2HWo"));
        }

        public ArrayIterator(Object[] items) {
            this.items = items;
        }

    }
}
