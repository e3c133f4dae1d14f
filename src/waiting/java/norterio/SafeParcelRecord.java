/*
 * Parcelable record of five strings and two TimeMarker values. writeToParcel writes them as
 * numbered fields 2 through 8 inside an object header, and CREATOR holds a PayloadCreator for
 * reading records back from a parcel.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SafeParcelRecord> CREATOR;

    public String title;
    public String subtitle;
    public String url;
    public String imageUrl;
    public String description;
    public TimeMarker start;
    public TimeMarker end;

    public SafeParcelRecord(String title, String subtitle, String url, String imageUrl, String description,
               TimeMarker start, TimeMarker end) {
        super();
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.imageUrl = imageUrl;
        this.description = description;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishObjectHeader after the last field, so
        // the header closes around every field written in between.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel);
        // Field numbers 2 to 8 identify each value in the parcel and must match the ids the
        // reading side looks for.
        ParcelWriter.writeString(parcel, 2, this.title, false);
        ParcelWriter.writeString(parcel, 3, this.subtitle, false);
        ParcelWriter.writeString(parcel, 4, this.url, false);
        ParcelWriter.writeString(parcel, 5, this.imageUrl, false);
        ParcelWriter.writeString(parcel, 6, this.description, false);
        ParcelWriter.writeParcelable(parcel, 7, this.start, flags, false);
        ParcelWriter.writeParcelable(parcel, 8, this.end, flags, false);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    static {
        CREATOR = new PayloadCreator();
    }
}
