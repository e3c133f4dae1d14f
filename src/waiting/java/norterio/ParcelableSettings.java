/*
 * Carries a Settings2 object, two flags, a mode and two int arrays, and writes them into a Parcel
 * as a safe-parcel object; CREATOR supplies the matching Parcelable.Creator. The arrays are stored
 * and returned without copying.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableSettings extends AbstractSafeParcelable {
    public final Settings2 settings;
    public final boolean enabled;
    public final boolean active;

    public final int[] sizes;
    public final int mode;
    public final int[] weights;

    public ParcelableSettings(
            Settings2 settings,
            boolean enabled,
            boolean active,
            int[] sizes,
            int mode,
            int[] weights) {
        this.settings = settings;
        this.enabled = enabled;
        this.active = active;
        this.sizes = sizes;
        this.mode = mode;
        this.weights = weights;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Retrieves the {@link Settings2} object.
     */
    public final Settings2 getSettings() {
        return settings;
    }

    public int getMode() {
        return mode;
    }

    public int[] getSizes() {
        return sizes;
    }

    public int[] getWeights() {
        return weights;
    }

    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new ParcelCreator();

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the header position, which finishObjectHeader needs to
        // complete the object after all the fields are written.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Ids 1 to 6 label each field in the parcel, so changing an id changes the written layout
        // that any reader must follow.
        SafeParcelWriter.writeParcelable(dest, 1, settings, flags, false);
        SafeParcelWriter.writeBoolean(dest, 2, isEnabled());
        SafeParcelWriter.writeBoolean(dest, 3, isActive());
        SafeParcelWriter.writeIntArray(dest, 4, getSizes(), false);
        SafeParcelWriter.writeInt(dest, 5, getMode());
        SafeParcelWriter.writeIntArray(dest, 6, getWeights(), false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
