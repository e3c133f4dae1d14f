/*
 * Reads typed fields of a table stored in a ByteBuffer through the slot lookups that TableBase
 * provides. Each getter asks slotOffset for its slot, and an offset of 0 means the field is
 * absent, so the getter returns 0 or false. Call wrapAt or initAt before any getter, so that the
 * buffer and the table position are set.
 */
package norterio;

import java.nio.ByteBuffer;

public final class FlatTable extends TableBase {
    public FlatTable wrapAt(int position, ByteBuffer buffer) {
        initAt(position, buffer);
        // Returns this so that one instance can be pointed at another table and read in a single
        // expression.
        return this;
    }

    public void initAt(int position, ByteBuffer buffer) {
        init(position, buffer);
    }

    public int getIntVectorItem(int index) {
        int vectorStart = slotOffset(16);
        // Items are 4-byte ints, so item 3 lies 12 bytes after vectorStart; index is not checked
        // against getVectorLength.
        return vectorStart != 0 ? buffer.getInt(vectorStart(vectorStart) + (index * 4)) : 0;
    }

    public int getVectorLength() {
        int vectorStart = slotOffset(16);
        // The length comes from indirect on the slot offset, and an absent vector reports length
        // 0.
        return vectorStart != 0 ? indirect(vectorStart) : 0;
    }

    public boolean isEnabledSlot6() {
        int offset = slotOffset(6);
        // Any nonzero byte reads as true, and an absent field reads as false.
        return (offset == 0 || buffer.get(offset + position) == 0) ? false : true;
    }

    public short getShortSlot14() {
        int offset = slotOffset(14);
        if (offset != 0) {
            // The offset is relative to the table position, so both are added to get the absolute
            // buffer index.
            return buffer.getShort(offset + position);
        }
        return 0;
    }

    public int getIntSlot4() {
        int offset = slotOffset(4);
        if (offset != 0) {
            return buffer.getInt(offset + position);
        }
        return 0;
    }

    public short getShortSlot8() {
        int offset = slotOffset(8);
        if (offset != 0) {
            return buffer.getShort(offset + position);
        }
        return 0;
    }

    public short getShortSlot12() {
        int offset = slotOffset(12);
        if (offset != 0) {
            return buffer.getShort(offset + position);
        }
        return 0;
    }
}
