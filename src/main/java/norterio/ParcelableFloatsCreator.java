/*
 * Rebuilds a FloatDataParcel from a safe-parcel encoded Parcel. Field 1 holds a float array, field
 * 2 an int and field 3 a boolean, and other field ids are skipped.
 */
package norterio;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFloatsCreator implements Parcelable.Creator {
    /**
     * validateObjectHeader returns the end position of this object. The loop reads field headers
     * until the parcel reaches that position, and ensureAtEnd then checks that reading stopped
     * exactly there.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: a null array, 0 and false.
        float[] values = null;
        int value = 0;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                values = SafeParcelReader.createFloatArray(parcel, header);
            } else if (fieldId != 2) {
                if (fieldId != 3) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    flag = SafeParcelReader.readBoolean(parcel, header);
                }
            } else {
                value = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FloatDataParcel(values, value, flag);
    }

    /**
     * Allocates a FloatDataParcel array of the requested length for Parcelable array
     * unmarshalling.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new FloatDataParcel[i];
    }
}
