package norterio;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/** A parcel holding a {@code float[]} array, a size and a flag. */
public final class FloatDataParcel extends AbstractSafeParcelable {
    /**
     * Using a {@link Parcelable.Creator} to create this object  
     */
    public static final Parcelable.Creator<FloatDataParcel> CREATOR =
            new ParcelableFloatsCreator();

    /**
     * The array is stored and returned as given, not copied. size is kept separately and is not
     * checked against values.length.
     */
    public final float[] values;
    public final int size;
    public final boolean enabled;

    /** Construct a {@link FloatDataParcel} object with {@code float[]} array */
    public FloatDataParcel(float[] values, int size, boolean enabled) {
        super();
        this.values = values;
        this.size = size;
        this.enabled = enabled;
    }

    /**
     * Size value stored in this parcel.
     */
    public final int getSize() {
        return this.size;
    }

    /**
     * Flag stored in this parcel.
     */
    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Value(s) that are embedded in this parcel
     */
    public final float[] getValues() {
        return this.values;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        float[] values = this.values;
        // Field ids 1 to 3 fix the parcel layout, and ParcelableFloatsCreator must read the same
        // ids.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeFloatArray(parcel, 1, values, false);
        SafeParcelWriter.writeInt(parcel, 2, this.size);
        SafeParcelWriter.writeBoolean(parcel, 3, this.enabled);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
