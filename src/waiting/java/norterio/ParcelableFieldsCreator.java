/*
 * Rebuilds a ParcelableFields object from a parcel written as numbered fields. It reads headers up
 * to the recorded end and assigns fields 1 to 4 by their id. Fields that never appear keep the
 * defaults false, null, 0 and 0.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFieldsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readEnd(parcel);
        boolean flag = false;
        String str = null;
        int i = 0;

        int i2 = 0;
        // Reading stops at the end position taken from the start of the block, not at the end of
        // the parcel.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // If an id repeats, the later value overwrites the earlier one.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    str = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    i2 = ParcelReader.readInt(parcel, header);
                    break;
                // Unknown field ids are skipped, so extra fields in the parcel do not stop the
                // known ones from being read.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.finish(parcel, end);
        return new ParcelableFields(flag, str, i, i2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableFields[i];
    }
}
