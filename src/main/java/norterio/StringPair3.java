package norterio;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPair3 extends AbstractSafeParcelable {

    public final String first;
    public final String second;

    public static final Parcelable.Creator<StringPair3> CREATOR = new StringPairCreator();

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
        // The header reserves space for the total length, which finishObjectHeader fills in for
        // the fields written in between.
        int headerPosition = SafeParcelWriter.beginObjectHeader(dest);
        // false: a null string is left out rather than written as a null marker.
        SafeParcelWriter.writeString(dest, 1, first, false);
        SafeParcelWriter.writeString(dest, 2, this.second, false);
        SafeParcelWriter.finishObjectHeader(dest, headerPosition);
    }
}
