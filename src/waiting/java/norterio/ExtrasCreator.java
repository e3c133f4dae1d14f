/*
 * Rebuilds an Extras object from a parcel by reading tagged fields up to the end bound returned by
 * the header read, then passing the collected values to the Extras constructor; newArray supplies
 * typed arrays.
 */
package norterio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtrasCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int start = ParcelReader.readObjectHeader(in);
        int code = 0;
        boolean isImmutable = false;
        boolean isSecure = false;
        Payload payload = null;
        IBinder attachedChallenge = null;
        // Fields may arrive in any order; an absent id keeps its default (0, false or null), a
        // repeated id keeps its last value, and unknown ids are skipped.
        while (in.dataPosition() < start) {
            int field = ParcelReader.readFieldHeader(in);
            switch (ParcelReader.getFieldId(field)) {
                case 1: code = ParcelReader.readInt(in, field); break;
                case 2: attachedChallenge = ParcelReader.readStrongBinder(in, field); break;
                case 3: payload = (Payload) ParcelReader.readParcelable(in, field, Payload.CREATOR); break;
                case 4: isImmutable = ParcelReader.readBoolean(in, field); break;
                case 5: isSecure = ParcelReader.readBoolean(in, field); break;
                default: ParcelReader.skipField(in, field); break;
            }
        }
        ParcelReader.finishObjectHeader(in, start);
        return new Extras(code, attachedChallenge, payload, isImmutable, isSecure);
    }
    @Override public final Object[] newArray(int size) { return new Extras[size]; }
}
