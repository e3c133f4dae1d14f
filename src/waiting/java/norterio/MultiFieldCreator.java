/*
 * Rebuilds a LocationUpdateParcel from a parcel written as tagged fields. It reads the object's
 * end position, loops over field headers, stores each known field by its id and skips the rest,
 * then calls ensureAtEnd with the recorded end. A field missing from the parcel keeps its default:
 * 1 for the int and null for everything else.
 */
package norterio;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class MultiFieldCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new LocationUpdateParcel[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int i = 1;
        LocationRequestParcelable locationRequestParcelable = null;
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        PendingIntent pendingIntent = null;
        IBinder iBinder3 = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // A repeated id overwrites the earlier value, so the last occurrence wins.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    locationRequestParcelable = (LocationRequestParcelable) ParcelReader.readParcelable(parcel, header, LocationRequestParcelable.CREATOR);
                    break;
                case 3:
                    iBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case 4:
                    pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 5:
                    iBinder2 = ParcelReader.readBinder(parcel, header);
                    break;
                case 6:
                    iBinder3 = ParcelReader.readBinder(parcel, header);
                    break;
                case 7:
                default:
                    // Field 7 and unknown ids are skipped using the header, which keeps the read
                    // position in step with the next field header.
                    ParcelReader.skipField(parcel, header);
                    break;
                case 8:
                    str = ParcelReader.readString(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The argument order differs from the field ids: the field 5 binder comes before the field
        // 4 intent, and the field 6 binder comes after it.
        return new LocationUpdateParcel(i, locationRequestParcelable, iBinder, iBinder2, pendingIntent, iBinder3, str);
    }
}
