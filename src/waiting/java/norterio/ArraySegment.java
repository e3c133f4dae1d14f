/*
 * Segment whose slots sit in an atomic reference array sized by the shared segment-size constant.
 * Cancelling a slot overwrites it with the cancelled marker, then reports the cleanup to the base
 * class.
 */
package norterio;

import java.util.concurrent.atomic.AtomicReferenceArray;

import app.strings.NativeStringDecoder;

/**
 * Segment that keeps its slots in an atomic array.
 */
public final class ArraySegment extends SegmentBase {
    public final AtomicReferenceArray slots;

    public ArraySegment(long j, ArraySegment arraySegment, int i) {
        super(j, arraySegment, i);
        this.slots = new AtomicReferenceArray(ChannelConstants.segmentSize());
    }

    @Override // norterio.SegmentBase
    public int slotCount() {
        // Must agree with the array length set in the constructor, since both read the same
        // constant.
        return ChannelConstants.segmentSize();
    }

    @Override // norterio.SegmentBase
    public void onCancelled(int i, Throwable th, TaskContext context) {
        Marker marker = ChannelConstants.cancelledMarker();
        getSlots().set(i, marker);
        // Runs only after the marker is stored, so the base class sees the slot already cleared.
        onSlotCleaned();
    }

    public final AtomicReferenceArray getSlots() {
        return this.slots;
    }

    @Override
    public String toString() {
        return NativeStringDecoder.decode("H26BH") + id + NativeStringDecoder.decode("H26Ba") + hashCode() + ']';
    }
}
