/*
 * Reads a PointsWithCount from a Parcel in a field-tagged layout: field 2 is a typed PointF array,
 * field 3 is the count, and any other field is skipped. The loop runs until the parcel position
 * reaches the end given by the header. A field that never appears leaves the points null or the
 * count 0.
 */
package norterio;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

public final class PointsWithCountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        PointF[] points = null;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId == 3) {
                    count = ParcelReader.readInt(parcel, header);
                } else {
                    ParcelReader.skipField(parcel, header);
                }
            } else {
                points = (PointF[]) ParcelReader.readTypedArray(parcel, header, PointF.CREATOR);
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new PointsWithCount(points, count);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PointsWithCount[size];
    }
}
