/*
 * Parcelable pair of start and end times. fromStream reads the start as a timestamp from a byte
 * stream and derives the end through the clock's adjust method. Parceling writes and reads the two
 * longs in the same order.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

import app.strings.NativeStringDecoder;

public final class TimeRange extends ParcelableBase {
    public static final Parcelable.Creator<TimeRange> CREATOR = new Parcelable.Creator<TimeRange>() {
        @Override
        public TimeRange createFromParcel(Parcel parcel) {
            // Reads start and then end, matching the order in writeToParcel; changing one without
            // the other would swap the fields.
            return new TimeRange(parcel.readLong(), parcel.readLong());
        }

        @Override
        public TimeRange[] newArray(int i) {
            return new TimeRange[i];
        }
    };
    public final long startTime;
    public final long endTime;

    public TimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public static TimeRange fromStream(ByteReader buffer, long j, Clock clock) {
        long startTime = readTimestamp(buffer, j);
        return new TimeRange(startTime, clock.adjust(startTime));
    }

    /**
     * The top bit (128) of the first byte marks presence; when it is clear, -9223372036854775807
     * is returned and no further bytes are read.
     */
    public static long readTimestamp(ByteReader buffer, long j) {
        long g = (long) buffer.readUnsignedByte();
        // Otherwise the low bit of that byte becomes bit 32 above a 32-bit unsigned int. For
        // example, low bit 1, int 0xFFFFFFFF and offset 1 give 2^33, which the mask wraps to 0.
        if ((128 & g) == 0) {
            return -9223372036854775807L;
        }
        // 33-bit value, wrapped after adding the offset
        return 0x1ffffffffL & (((1 & g) << 32 | ((long) buffer.readUnsignedInt())) + j);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(NativeStringDecoder.decrypt("H2Ld7"));
        sb.append(this.startTime);
        sb.append(NativeStringDecoder.decrypt("H2Ldp"));
        sb.append(this.endTime);
        sb.append(NativeStringDecoder.decrypt("H2LdM"));
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
    }
}
