/*
 * Parcelable holding a status code and three strings, read back through StatusInfoCreator.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusInfo
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusInfo> CREATOR = new StatusInfoCreator();
    public final int status;
    public final String message;
    public final String description;
    public final String details;

    /**
     * Stores the values as given, with no checks.
     */
    public StatusInfo(int status, String message, String description, String details) {
        this.status = status;
        this.message = message;
        this.description = description;
        this.details = details;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int status = this.status;
        // Fields 1 to 4 are written between beginObject and finishObject, which receives the start
        // position beginObject returned; the flags argument is not used.
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 1, status);
        ParcelWriter.writeString(parcel, 2, this.message, false);
        ParcelWriter.writeString(parcel, 3, this.description, false);
        ParcelWriter.writeString(parcel, 4, this.details, false);
        ParcelWriter.finishObject(parcel, start);
    }
}
