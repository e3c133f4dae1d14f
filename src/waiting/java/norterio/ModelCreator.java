/*
 * Rebuilds an hv7 from a parcel by walking tagged fields up to an end position. Field 1 supplies
 * an int version, field 2 a string, and any other field is skipped. Missing fields leave version
 * at 0 and value null.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new hv7[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The end offset bounds the loop so that reading stops at this object's block.
        int end = ParcelReader.D(parcel);
        int version = 0;
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.u(parcel);
            int fieldId = ParcelReader.m(header);
            if (fieldId == 1) {
                version = ParcelReader.w(parcel, header);
            } else if (fieldId != 2) {
                ParcelReader.C(parcel, header);
            } else {
                value = ParcelReader.g(parcel, header);
            }
        }
        // Runs after the loop with the same end offset, once every field has been read or skipped.
        ParcelReader.l(parcel, end);
        return new hv7(version, value);
    }
}
