/*
 * Parcelable pair of an integer code and a string label, used as a MetadataBundle entry. The
 * creator rebuilds an instance by reading a string and then an int. This mirrors writeToParcel,
 * which writes the label first and then the code.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

import app.strings.NativeStringDecoder;

public final class CodeLabel implements MetadataBundle.ParcelableData {
    public static final Parcelable.Creator<CodeLabel> CREATOR = new Parcelable.Creator<CodeLabel>() {
        @Override
        public CodeLabel createFromParcel(Parcel parcel) {
            // The read order must match writeToParcel (label, then code). Reordering either side
            // would make the int and string bytes be misread.
            String label = (String) Assertions2.checkNotNull(parcel.readString());
            int code = parcel.readInt();
            return new CodeLabel(code, label);
        }

        @Override
        public CodeLabel[] newArray(int size) {
            return new CodeLabel[size];
        }
    };
    public final int code;
    public final String label;


    public CodeLabel(int code, String label) {
        this.code = code;
        this.label = label;
    }

    @Override
    public int describeContents() {
        // A return of 0 tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        return NativeStringDecoder.decrypt("H2kzi") + this.code + NativeStringDecoder.decrypt("H2kzw") + this.label + NativeStringDecoder.decrypt("H2kzT");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.label);
        parcel.writeInt(this.code);
    }
}
