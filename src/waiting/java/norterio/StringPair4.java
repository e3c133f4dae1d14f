/*
 * Holds two immutable strings and writes them to a Parcel as fields 1 and 2 inside a header block;
 * CREATOR is supplied by StringPair4Creator.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPair4 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPair4> CREATOR = new StringPair4Creator();
    public final String first;
    public final String second;

    public StringPair4(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        String first = this.first;
        // The header position is kept so finishHeader can close the block after both fields are
        // written.
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 1, first, false);
        ParcelWriter.writeString(parcel, 2, this.second, false);
        ParcelWriter.finishHeader(parcel, header);
    }
}
