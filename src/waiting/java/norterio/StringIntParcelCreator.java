/*
 * Rebuilds a StringIntParcel from a Parcel by reading field-tagged entries until the end position
 * from the object header. Field 2 and field 3 are strings, and field 4 is an int.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringIntParcelCreator implements Parcelable.Creator {
    @Override
    final public Object createFromParcel(Parcel in) {
        int end = ParcelReader.validateObjectHeader(in);
        String first = null;
        String second = null;
        int number = 0;
        // A continue inside the switch restarts the while loop, so only ids other than 2, 3 and 4
        // reach skipUnknownField. Fields that never appear keep null, null and 0.
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 2: {
                    first = ParcelReader.createString(in, header);
                    continue;
                }
                case 3: {
                    second = ParcelReader.createString(in, header);
                    continue;
                }
                case 4: {
                    number = ParcelReader.readInt(in, header);
                    continue;
                }
            }
            ParcelReader.skipUnknownField(in, header);
        }
        // Once the loop stops, the end position is handed to ensureAtEnd before the object is
        // built.
        ParcelReader.ensureAtEnd(in, end);
        return new StringIntParcel(first, second, number);
    }
    @Override
    final public Object[] newArray(int size) {
        return new StringIntParcel[size];
    }
}
