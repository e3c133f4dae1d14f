/*
 * Rebuilds a ResultParcel from a parcel as a run of numbered fields that ends at the position
 * given by the object header; newArray makes typed arrays.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        FloatDataParcel floatDataParcel = null;
        SecondaryDataParcel secondaryData = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        // Fields may arrive in any order: 1 and 2 are nested parcelables, 3 and 4 are booleans,
        // and unknown ids are skipped. Absent fields keep null or false, e.g. a parcel with only
        // fields 1 and 4 gives null secondaryData and a false firstFlag.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                floatDataParcel = (FloatDataParcel) ParcelReader.createParcelable(parcel, readHeader, FloatDataParcel.CREATOR);
            } else if (fieldId == 2) {
                secondaryData = (SecondaryDataParcel) ParcelReader.createParcelable(parcel, readHeader, SecondaryDataParcel.CREATOR);
            } else if (fieldId == 3) {
                firstFlag = ParcelReader.readBoolean(parcel, readHeader);
            } else if (fieldId != 4) {
                ParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                secondFlag = ParcelReader.readBoolean(parcel, readHeader);
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ResultParcel(floatDataParcel, secondaryData, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResultParcel[size];
    }
}
