package norterio;

import android.os.Parcel;
import android.os.Parcelable;

import app.strings.NativeStringDecoder;

/**
 * A pattern element made of a type and a length. Every type other than 1
 * needs a non-negative length.
 */
public class PatternItem2 extends AbstractSafeParcelable {
    /**
     * Android looks up this exact public static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<PatternItem2> CREATOR = new PatternItemCreator();
    /**
     * The type of this item.
     */
    public final int type;
    /**
     * The length of this item; may be null for type 1.
     */
    public final Float length;

    /**
     * Constructor of a PatternItem.
     *
     * @param type   the type of this PatternItem.
     * @param length the length of this PatternItem.
     */
    public PatternItem2(int type, Float length) {
        // Type 1 accepts any length, null or negative included. Other types need a non-null length
        // of 0 or more, and NaN fails the test too.
        boolean valid = type == 1 || (length != null && length.floatValue() >= 0.0f);
        Preconditions2.checkArgument(valid, NativeStringDecoder.decrypt("H26nh") + type + NativeStringDecoder.decrypt("H26nU") + length);
        this.type = type;
        this.length = length;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PatternItem2)) {
            return false;
        }

        PatternItem2 that = (PatternItem2) other;
        // Compares the same two fields that hashCode hashes, so equal items hash alike.
        return type == that.type && ObjectsUtil.equal(length, that.length);
    }

    @Override
    public int hashCode() {
        return ObjectsUtil.hash(type, length);
    }

    @Override
    public String toString() {
        return NativeStringDecoder.decrypt("H26nN") + type + NativeStringDecoder.decrypt("H26GX") + length + NativeStringDecoder.decrypt("H26GH");
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // Fields are written under ids 2 and 3 inside one header. A reader must use the same ids.
        int headerStart = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 2, type);
        ParcelWriter.writeFloatObject(parcel, 3, length, false);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
