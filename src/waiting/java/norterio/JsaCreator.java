/*
 * Parcelable creator that reads a StringRecord from the SafeParcelable layout, with an int in
 * field 1 and strings in fields 2, 3 and 4. Its arrays are typed as StringRecord.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class JsaCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int n) {
        return new StringRecord[n];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the end position of this object's data; the loop
        // reads fields until it reaches it.
        int end = ParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        String thirdString = null;
        int intValue = 0;
        String secondString = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            // Field 1 is the int, 2 is firstString, 3 is secondString and 4 is thirdString. Any
            // other id is skipped, and a missing field keeps 0 or null.
            if (fieldId != 1) {
                if (fieldId == 2) {
                    firstString = ParcelReader.createString(parcel, header);
                } else if (fieldId == 3) {
                    secondString = ParcelReader.createString(parcel, header);
                } else if (fieldId != 4) {
                    ParcelReader.skipUnknownField(parcel, header);
                } else {
                    thirdString = ParcelReader.createString(parcel, header);
                }
            } else {
                intValue = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the int first, then the strings from fields 2, 3 and 4 in that
        // order.
        return new StringRecord(intValue, firstString, secondString, thirdString);
    }

}
