/*
 * Holds a key, a tag and a count and writes them to a Parcel as fields 1, 2 and 3 inside an object
 * header; reading back goes through CREATOR.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInfo extends SafeParcelBase {

    public ParcelableInfo(final String key, final String tag, final int count) {
        this.key = key;
        this.tag = tag;
        this.count = count;
    }

    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new ParcelableInfoCreator();
    public final String key;
    public final String tag;
    public final int count;



    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is handed to finishObjectHeader, so the header is closed
        // around exactly the three fields written between.
        int preWrite = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, this.key, false);
        ParcelWriter.writeString(parcel, 2, this.tag, false);
        ParcelWriter.writeInt(parcel, 3, this.count);
        ParcelWriter.finishObjectHeader(parcel, preWrite);
    }
}
