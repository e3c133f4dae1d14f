/*
 * An immutable value holding a flag and two longs that can be written to a Parcel. equals and
 * hashCode both use all three fields, so equal instances produce equal hashes.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

import app.strings.NativeStringDecoder;

public final class ParcelableRange extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableRange> CREATOR = new ParcelableRangeCreator();
    public final boolean flag;
    public final long rangeStart;
    public final long rangeEnd;

    public ParcelableRange(boolean flag, long rangeStart, long rangeEnd) {
        this.flag = flag;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }



    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ParcelableRange) {
            ParcelableRange parcelableRange = (ParcelableRange) obj;
            return this.flag == parcelableRange.flag && this.rangeStart == parcelableRange.rangeStart && this.rangeEnd == parcelableRange.rangeEnd;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares.
        return ObjectsUtil.hashCodeOf(this.flag, this.rangeStart, this.rangeEnd);
    }

    @Override
    public final String toString() {
        boolean flag = this.flag;
        long start = this.rangeStart;
        long end = this.rangeEnd;
        StringBuilder sb = new StringBuilder(NativeStringDecoder.decrypt("H21rU"));
        sb.append(flag);
        sb.append(NativeStringDecoder.decrypt("H21rN"));
        sb.append(start);
        sb.append(NativeStringDecoder.decrypt("H21gX"));
        sb.append(end);
        sb.append(NativeStringDecoder.decrypt("H21gH"));
        return sb.toString();
    }

    /**
     * Writes an object header, then field id 1 for the flag, id 2 for rangeEnd and id 3 for
     * rangeStart, then closes the header. The reading side in ParcelableRangeCreator must map
     * those ids to the same fields.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here must be passed to finishObjectHeader to complete the header.
        int a = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeBoolean(parcel, 1, this.flag);
        ParcelWriter.writeLong(parcel, 2, this.rangeEnd);
        ParcelWriter.writeLong(parcel, 3, this.rangeStart);
        ParcelWriter.finishObjectHeader(parcel, a);
    }
}
