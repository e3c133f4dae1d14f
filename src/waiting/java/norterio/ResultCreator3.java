/*
 * Rebuilds a Result from a Parcel. It reads the object header to find where the object ends, then
 * loops over tagged fields, taking field 1 as the int and field 2 as the boolean and skipping all
 * others. It confirms the read stopped exactly at the end before constructing the Result.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator3 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        int status = ParcelReader.validateObjectHeader(parcel);
        int result = 0;
        boolean success = false;
        // Fields may come in any order. A missing field keeps its default, 0 or false.
        while (parcel.dataPosition() < status) {
            int value = ParcelReader.readHeader(parcel);
            int tagId = ParcelReader.getFieldId(value);
            switch (tagId) {
                case 1:
                    result = ParcelReader.readInt(parcel, value);
                    break;
                case 2:
                    success = ParcelReader.readBoolean(parcel, value);
                    break;
                default:
                    // Skipping unknown fields lets payloads that carry extra fields still decode.
                    ParcelReader.skipUnknownField(parcel, value);
                    break;
            }
        }
        // Confirms the loop consumed exactly the declared object size.
        ParcelReader.ensureAtEnd(parcel, status);
        return new Result(result, success);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new Result[size];
    }
}
