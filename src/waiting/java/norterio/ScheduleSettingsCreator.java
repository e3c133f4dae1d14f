/*
 * Parcelable.Creator that rebuilds ScheduleSettings from a tagged parcel: it reads fields until
 * the end position from readHeader, fills locals by field id, skips unknown ids, calls
 * finishReading, and passes the values to the constructor in id order 1 to 8.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScheduleSettingsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int header = ParcelReader.readHeader(parcel);
        String key = null;
        int value = 0;
        int period = 0;
        int max = 0;
        int time = 0;
        int factor = 0;
        int priority = 0;
        boolean enabled = false;
        // Case labels are out of order, but dispatch is by value: id 1 is priority, 2 value, 3
        // period, 4 max, 5 time, 6 factor, 7 the boolean enabled, 8 the string key.
        while (parcel.dataPosition() < header) {
            int tag = ParcelReader.readTag(parcel);
            switch (ParcelReader.getFieldId(tag)) {
                case 2: {
                    value = ParcelReader.readInt(parcel, tag);
                    break;
                }
                case 1: {
                    priority = ParcelReader.readInt(parcel, tag);
                    break;
                }
                case 3: {
                    period = ParcelReader.readInt(parcel, tag);
                    break;
                }
                case 4: {
                    max = ParcelReader.readInt(parcel, tag);
                    break;
                }
                case 5: {
                    time = ParcelReader.readInt(parcel, tag);
                    break;
                }
                case 6: {
                    factor = ParcelReader.readInt(parcel, tag);
                    break;
                }
                case 7: {
                    enabled = ParcelReader.readBoolean(parcel, tag);
                    break;
                }
                case 8: {
                    key = ParcelReader.readString(parcel, tag);
                    break;
                }
                default: {
                    ParcelReader.skipField(parcel, tag);
                }
            }
        }
        ParcelReader.finishReading(parcel, header);
        // Missing fields arrive as 0, false or null; for example, a parcel holding only id 3 with
        // 60 yields period 60 and every other argument at its default.
        return new ScheduleSettings(priority, value, period, max, time, factor, enabled, key);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ScheduleSettings[size];
    }
}
