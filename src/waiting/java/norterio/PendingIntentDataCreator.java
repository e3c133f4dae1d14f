/*
 * Rebuilds a BinderIntentRequest from a tagged-field parcel. It loops over headers up to the
 * object's end position, keeps fields 1 to 4 and 6 by their id, skips field 5 and any unknown id,
 * and finally calls ensureAtEnd with that end.
 */
package norterio;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A creator for {@link BinderIntentRequest}.
 */
public final class PendingIntentDataCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new BinderIntentRequest[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        // Missing fields leave the int at 0 and the binders, intent and string null.
        int i = 0;
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        PendingIntent pendingIntent = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    iBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case 3:
                    iBinder2 = ParcelReader.readBinder(parcel, header);
                    break;
                case 4:
                    pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 5:
                default:
                    // Skipping by header keeps the read position aligned with the next field
                    // header.
                    ParcelReader.skipField(parcel, header);
                    break;
                case 6:
                    str = ParcelReader.readString(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field id order: 1, 2, 3, 4, 6.
        return new BinderIntentRequest(i, iBinder, iBinder2, pendingIntent, str);
    }
}
