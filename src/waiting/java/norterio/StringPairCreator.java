package norterio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Field 1 is read as the first string and field 2 as the second; any other id is skipped, and a
 * field that never appears stays null.
 */
public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new StringPair[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        // Reads until the end offset from the object header, so fields may arrive in any order.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                first = ParcelReader.readString(parcel, header);
            } else if (fieldId == 2) {
                second = ParcelReader.readString(parcel, header);
            } else {
                ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new StringPair(first, second);
    }
}
