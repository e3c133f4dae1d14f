/*
 * Parcelable creator that rebuilds a SessionSpan from a parcel holding an object header followed
 * by tagged fields in any order.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Gives the end position of this object's data, and the loop reads fields until the parcel
        // reaches it.
        int startPosition = ParcelReader.readObjectHeader(parcel);
        int durationType = 0;
        boolean hasTranscribedText = false;
        // Fields absent from the parcel keep these defaults: Long.MAX_VALUE, 0, false and null.
        long offsetReference = Long.MAX_VALUE;
        ResultSetInfo resultSetInfo = null;
        while (parcel.dataPosition() < startPosition) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                offsetReference = ParcelReader.readLong(parcel, header);
            } else if (fieldId == 2) {
                durationType = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                hasTranscribedText = ParcelReader.readBoolean(parcel, header);
            } else if (fieldId != 5) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                resultSetInfo = (ResultSetInfo) ParcelReader.readParcelable(parcel, header, ResultSetInfo.CREATOR);
            }
        }
        ParcelReader.finishObjectHeader(parcel, startPosition);
        return new SessionSpan(offsetReference, durationType, hasTranscribedText, resultSetInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SessionSpan[size];
    }
}
