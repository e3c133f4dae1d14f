/*
 * Immutable pair of strings sent through parcels in the SafeParcelable layout. writeToParcel wraps
 * the two strings as fields 1 and 2 inside an object header. CREATOR reads them back by field id,
 * so the order of fields inside the parcel does not matter.
 */
package norterio;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPair3 extends AbstractSafeParcelable {

    public final String first;
    public final String second;

    // Reads back what writeToParcel writes: field 1 as first and field 2 as second.
    public static final Parcelable.Creator<StringPair3> CREATOR = new Parcelable.Creator<StringPair3>() {
        @Override
        public StringPair3 createFromParcel(Parcel parcel) {
            // Reads the object header and returns the parcel position where this object's data
            // ends, which bounds the loop below.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String first = null;
            String second = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int fieldId = SafeParcelReader.getFieldId(header);
                if (fieldId == 1) {
                    first = SafeParcelReader.createString(parcel, header);
                } else if (fieldId == 2) {
                    second = SafeParcelReader.createString(parcel, header);
                } else {
                    // Fields with other ids are skipped rather than rejected; first or second
                    // stays null if its field is absent.
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Checks that reading stopped exactly at the end position taken from the header.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new StringPair3(first, second);
        }

        @Override
        public StringPair3[] newArray(int size) {
            return new StringPair3[size];
        }
    };

    public StringPair3(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        String first = this.first;
        // Reserves the header; finishObjectHeader fills in the size once both fields have been
        // written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(dest);
        // With the false flag, a null string writes no field at all, so CREATOR leaves it null on
        // the way back.
        SafeParcelWriter.writeString(dest, 1, first, false);
        SafeParcelWriter.writeString(dest, 2, this.second, false);
        SafeParcelWriter.finishObjectHeader(dest, headerPosition);
    }
}
