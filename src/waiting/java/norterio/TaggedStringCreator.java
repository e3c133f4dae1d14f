/*
 * Parcelable creator that reads a header-framed object field by field and builds a LabeledItem
 * from two strings and an int.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class TaggedStringCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String secondString = null;
        String firstString = null;
        int intValue = 0;
        int end = ParcelReader.validateObjectHeader(parcel);
        // Fields 1 and 2 are strings, field 3 is an int, and others are skipped. Absent fields
        // stay null or 0, so a parcel holding only field 3 = 7 yields LabeledItem(null, null, 7).
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                firstString = ParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                secondString = ParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                intValue = ParcelReader.readInt(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end taken from the object header.
        ParcelReader.ensureAtEnd(parcel, end);
        return new LabeledItem(firstString, secondString, intValue);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new LabeledItem[size];
    }
}
