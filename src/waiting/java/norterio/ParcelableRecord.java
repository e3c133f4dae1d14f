/*
 * Holds five strings and two Contact values and writes them to a Parcel as numbered fields,
 * enclosed between ParcelWriter's header calls. CREATOR is the Parcelable factory that Android
 * uses to rebuild instances.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends o3 {
    public final String label;
    public final String subject;
    public final String body;
    public final String sender;
    public final String recipient;
    public final Contact primary;
    public final Contact secondary;

    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new RecordCreator();

    public ParcelableRecord(String label, String subject, String body, String sender, String recipient, Contact primary, Contact secondary) {
        this.label = label;
        this.subject = subject;
        this.body = body;
        this.sender = sender;
        this.recipient = recipient;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void writeToParcel(Parcel dest, int position) {
        String str = this.label;
        // beginHeader returns a position that finishHeader needs at the end, so every field must
        // be written between these two calls.
        int dataPos = ParcelWriter.beginHeader(dest);
        // Field ids 1 to 7 follow the order in which the fields are declared.
        ParcelWriter.writeString(dest, 1, str, false);
        ParcelWriter.writeString(dest, 2, this.subject, false);
        ParcelWriter.writeString(dest, 3, this.body, false);
        ParcelWriter.writeString(dest, 4, this.sender, false);
        ParcelWriter.writeString(dest, 5, this.recipient, false);
        // The int argument is the write-flags value from Parcelable.writeToParcel, and it is
        // passed on so each nested Contact is written with the same flags.
        ParcelWriter.writeParcelable(dest, 6, this.primary, position, false);
        ParcelWriter.writeParcelable(dest, 7, this.secondary, position, false);
        ParcelWriter.finishHeader(dest, dataPos);
    }
}
