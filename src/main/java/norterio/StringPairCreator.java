package norterio;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Field 2 is read as the first string and field 3 as the second; any other id is skipped, and a
 * field that never appears stays null.
 */
public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new StringPair[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        // Reads until the end offset from the object header, so fields may arrive in any order.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                first = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                second = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringPair(first, second);
    }
}
