/*
 * A parcelable that pairs an integer tag with a nested payload, written through ParcelWriter under
 * field ids 1 and 2 and read back by TaggedParcelCreator.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class TaggedParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<TaggedParcel> CREATOR = new TaggedParcelCreator();

    public final int tag;

    public final ParcelPayload payload;

    public TaggedParcel(int tag, ParcelPayload payload) {
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.tag);
        // The write flags i are forwarded to the nested payload.
        ParcelWriter.writeParcelable(parcel, 2, this.payload, i, false);
        ParcelWriter.finishHeader(parcel, beginObjectHeader);
    }
}
