/*
 * Carries an int code and three strings as a Parcelable, writing them as tagged fields and
 * exposing the in7 creator for reading them back.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInfo2 extends o3 {
    public static final Parcelable.Creator<ParcelableInfo2> CREATOR = new in7();
    public int code;
    public String first;
    public String second;
    public String third;

    public ParcelableInfo2(int code, String first, String second, String third) {
        this.code = code;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position returned by a must be handed to b after the last field. Fields are
        // written with ids 2 to 5, and a reader tells them apart by these ids, so renumbering one
        // changes which field it fills.
        int start = ParcelWriter.a(parcel);
        ParcelWriter.o(parcel, 2, this.code);
        ParcelWriter.v(parcel, 3, this.first, false);
        ParcelWriter.v(parcel, 4, this.second, false);
        ParcelWriter.v(parcel, 5, this.third, false);
        ParcelWriter.b(parcel, start);
    }
}
