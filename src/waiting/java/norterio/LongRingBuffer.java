/*
 * Fixed-capacity FIFO of longs stored in a power-of-two array. head indexes the oldest element and
 * size counts stored elements, and mask wraps indexes with a bitwise AND. peek and poll read at
 * head and throw NoSuchElementException when size is 0.
 */
package norterio;

import java.util.NoSuchElementException;

public final class LongRingBuffer {
    public int head;
    public int tail;
    public int size;
    public long[] elements;
    public int mask;

    public LongRingBuffer() {
        this(16);
    }

    public LongRingBuffer(int i) {
        // Capacity must be between 0 and 2^30 so that rounding up to a power of two cannot
        // overflow an int.
        Assertions2.checkArgument(i >= 0 && i <= 1073741824);
        if (i == 0) {
            i = 1;
        }
        // Round the capacity up to a power of two
        if (Integer.bitCount(i) != 1) {
            // For example, 20 becomes 19, whose highest one bit is 16, shifted to 32; 16 stays 16
            // because its bit count is already 1, and 0 was raised to 1.
            i--;
            i = Integer.highestOneBit(i) << 1;
        }
        this.head = 0;
        this.tail = -1;
        this.size = 0;
        this.elements = new long[i];
        this.mask = this.elements.length - 1;
    }

    public void clear() {
        this.head = 0;
        this.tail = -1;
        this.size = 0;
    }

    public long peek() {
        if (this.size != 0) {
            return this.elements[this.head];
        }
        throw new NoSuchElementException();
    }

    public boolean isEmpty() {
        return this.size == 0;
    }

    public long poll() {
        if (this.size != 0) {
            long j = this.elements[this.head];
            // The AND with mask wraps the index; with capacity 16, head 15 advances to 0.
            this.head = this.mask & (this.head + 1);
            this.size = this.size - 1;
            return j;
        }
        throw new NoSuchElementException();
    }
}
