/*
 * Rebuilds a ResultSetInfo from a parcel by reading tagged fields up to the end position given by
 * the header, then calling the constructor. Fields may arrive in any order; absent ones stay null,
 * or 0 for the int.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ResultSetInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String string = null;
        String string2 = null;
        String string3 = null;
        ArrayList arrayList2 = null;
        ResultSetInfo resultSetInfo = null;
        int i = 0;
        // Ids 1, 3, 4, 6, 7 and 8 are read; any other id, such as 2 or 5, is handed to
        // skipUnknownField.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    string = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    string2 = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    string3 = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    resultSetInfo = (ResultSetInfo) ParcelReader.readTypedObject(parcel, header, ResultSetInfo.CREATOR);
                    break;
                case 8:
                    arrayList2 = ParcelReader.readTypedList(parcel, header, Feature.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Receives the end position from readHeader once the loop has consumed the fields.
        ParcelReader.finishHeader(parcel, end);
        // The constructor takes the id 7 object last, after the id 8 list, so the argument order
        // differs from the id order.
        return new ResultSetInfo(i, string, string2, string3, arrayList2, resultSetInfo);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ResultSetInfo[i];
    }
}
