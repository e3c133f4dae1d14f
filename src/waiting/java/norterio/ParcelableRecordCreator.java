/*
 * Rebuilds a ParcelableRecord from a Parcel laid out as a header-delimited object of numbered
 * fields. Fields may come in any order: each read overwrites a local, so a repeated id keeps its
 * last value and an absent id keeps its default of 0, false or null. Ids outside 1 to 8 are
 * skipped rather than rejected.
 */
package norterio;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecordCreator implements Parcelable.Creator<ParcelableRecord> {
    @Override
    public final ParcelableRecord[] newArray(int size) {
        return new ParcelableRecord[size];
    }

    @Override
    public final ParcelableRecord createFromParcel(Parcel parcel) {
        // The returned position marks where this object's data ends, and the loop below stops
        // there.
        int end = ParcelReader.readObjectHeader(parcel);
        long firstLong = 0;
        long secondLong = 0;
        boolean flag = false;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        Bundle extras = null;
        String fourthString = null;
        while (parcel.dataPosition() < end) {
            // The header supplies the field id for the switch and is passed on to the reader so it
            // can read that field.
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    firstLong = ParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    secondLong = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    firstString = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    secondString = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    thirdString = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    extras = ParcelReader.readBundle(parcel, header);
                    break;
                case 8:
                    fourthString = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unknown ids are stepped over using their header, so the loop stays on the
                    // next field's header.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows the field ids, 1 through 8 in sequence.
        return new ParcelableRecord(firstLong, secondLong, flag, firstString, secondString, thirdString, extras,
                fourthString);
    }
}
