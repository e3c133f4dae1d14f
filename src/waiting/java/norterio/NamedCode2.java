/*
 * Pairs an int code with a name and writes both into a Parcel as a headed record with field ids 1
 * and 2.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedCode2 extends AbstractSafeParcelable {
    public final int code;
    public final String name;
    public static final Parcelable.Creator<NamedCode2> CREATOR = new NamedCode2Creator();

    public final int getCode() {return code;}

    public final String getName() {return name;}

    public NamedCode2(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the start position that finishHeader needs to close the record, so
        // every field write must stay between these two calls.
        int headerStart = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeInt(dest, 1, this.code);
        ParcelWriter.writeString(dest, 2, this.name, false);
        ParcelWriter.finishHeader(dest, headerStart);
    }
}
