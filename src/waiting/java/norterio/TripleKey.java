/*
 * Value object keyed by three strings that can be compared, hashed, printed and sent through a
 * parcel. writeToParcel writes only the three strings, and the parcel constructor reads them back
 * in the same order, taking its name from a fixed decoded string instead of the parcel.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

import app.strings.NativeStringDecoder;

/**
 * Named value holding three strings.
 */
public final class TripleKey extends NamedValue {

    public TripleKey(String first, String second, String third) {
        super(NativeStringDecoder.decrypt("H2fh1"));
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Read order must match the write order in writeToParcel: first, second, third.
     */
    public TripleKey(Parcel in) {
        super(NativeStringDecoder.decrypt("H2fh6"));
        this.first = in.readString();
        this.second = in.readString();
        this.third = in.readString();
    }

    public final String first;
    public final String second;
    public final String third;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || TripleKey.class != other.getClass()) {
            return false;
        }
        TripleKey key = (TripleKey) other;
        // name is not compared, so keys built by the two constructors from equal strings are
        // equal.
        return BuildInfo.equal(this.second, key.second)
                && BuildInfo.equal(this.first, key.first)
                && BuildInfo.equal(this.third, key.third);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals and ignores name; with all three null the result is
        // 17*31*31*31 = 506447.
        int result = 17;
        result = 31 * result + (first != null ? first.hashCode() : 0);
        result = 31 * result + (second != null ? second.hashCode() : 0);
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null through string concatenation.
        return name
                + NativeStringDecoder.decrypt("H2fhy")
                + first
                + NativeStringDecoder.decrypt("H2fhn")
                + second
                + NativeStringDecoder.decrypt("H2fhG")
                + third;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
        dest.writeString(third);
    }

    public static final Parcelable.Creator<TripleKey> CREATOR =
            new Parcelable.Creator<TripleKey>() {
                @Override
                public TripleKey createFromParcel(Parcel in) {
                    return new TripleKey(in);
                }

                @Override
                public TripleKey[] newArray(int size) {
                    return new TripleKey[size];
                }
            };
}
