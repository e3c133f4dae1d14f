/*
 * Rebuilds a ValueTag from a SafeParcel-encoded parcel by scanning tagged fields up to the
 * object's end. Field 1 supplies the int and field 2 the string; any other field is skipped.
 * Absent fields stay 0 and null.
 */
package norterio;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class IdNameParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the object's end offset, not an id; the loop runs until the read
        // position reaches it.
        int id = SafeParcelReader.validateObjectHeader(parcel);
        int idVal = 0;
        String name = null;
        while (parcel.dataPosition() < id) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    name = SafeParcelReader.createString(parcel, header);
                }
            } else {
                idVal = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, id);
        return new ValueTag(idVal, name);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ValueTag[i];
    }
}
