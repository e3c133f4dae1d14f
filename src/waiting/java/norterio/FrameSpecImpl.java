/*
 * Holds an alignment, a resolution and a timestamp as an immutable FrameSpecBase. The constructor
 * rejects a null alignment or resolution with NullPointerException, so equals, hashCode and
 * toString can use them without null checks.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class FrameSpecImpl extends FrameSpecBase {
    public final Resolution resolution;
    public final Alignment alignment;

    public final long timestamp;

    public FrameSpecImpl(
            Alignment alignment,
            Resolution resolution,
            long timestamp) {
        if (alignment == null) {
            throw new NullPointerException(NativeStringDecoder.decrypt("H2L2k"));
        }
        this.alignment = alignment;
        if (resolution == null) {
            throw new NullPointerException(NativeStringDecoder.decrypt("H2L2a"));
        }
        this.resolution = resolution;
        this.timestamp = timestamp;
    }

    @Override
    public Resolution getResolution() {
        return resolution;
    }

    @Override
    public Alignment getAlignment() {
        return alignment;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof FrameSpecBase) {
            FrameSpecBase that = (FrameSpecBase) o;
            return this.alignment.equals(that.getAlignment())
                    && this.resolution.equals(that.getResolution())
                    && this.timestamp == that.getTimestamp();
        }
        return false;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int hashCode() {
        // Follows the same multiply-by-1000003-then-XOR pattern per field, in the order alignment,
        // resolution, timestamp.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= alignment.hashCode();
        h$ *= 1000003;
        h$ ^= resolution.hashCode();
        h$ *= 1000003;
        // Folds the 64-bit timestamp into 32 bits by XOR-ing its high and low halves; for example,
        // 0x100000002 gives 1 ^ 0x100000002, which truncates to 3.
        h$ ^= (int) ((timestamp >>> 32) ^ timestamp);
        return h$;
    }

    @Override
    public String toString() {
        return NativeStringDecoder.decrypt("H2L2f")
                + alignment + NativeStringDecoder.decrypt("H2L2u") + resolution
                + NativeStringDecoder.decrypt("H2L2L") + timestamp
                + NativeStringDecoder.decrypt("H2L2E");
    }
}
