/*
 * Keeps a fixed array of Slots that are filled one row at a time. startRow advances the index that
 * current() reads, and drain copies one column from every slot into rows in reverse order.
 */
package norterio;

public final class RingBuffer {

    public final Slot[] buffers;
    public final int stride;
    public final int size;
    public int index;

    public RingBuffer(int size, int stride) {
        buffers = new Slot[size];
        int buffersLength = buffers.length;
        for (int i = 0; i < buffersLength; i++) {
            // Each slot gets (stride + 4) * 17 + 1 capacity. For example, stride 10 gives 239.
            buffers[i] = new Slot((stride + 4) * 17 + 1);
        }
        this.stride = stride * 17;
        this.size = size;
        // index starts at -1, so startRow must be called before current() or the array access
        // throws.
        this.index = -1;
    }

    public Slot current() {
        return buffers[index];
    }

    public byte[][] drain(int count, int times) {
        byte[][] values = new byte[size * times][stride * count];
        // Each slot is repeated times times; rows are filled from the last one upward.
        for (int i = 0; i < size * times; ++i) {
            // For example, with size 2 and times 3, i values 0 to 2 read slot 0 into rows 5 to 3,
            // and i values 3 to 5 read slot 1 into rows 2 to 0.
            values[size * times - i - 1] = buffers[i / times].getColumn(count);
        }
        return values;
    }

    public void startRow() {
        ++index;
    }
}
