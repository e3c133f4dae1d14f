/*
 * Immutable holder of a code, a payload and extras that writes itself to a parcel as three
 * numbered fields; CREATOR is the Parcelable hook for reading it back.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holding a code, a payload and extras.
 */
public final class ResultEnvelope extends AbstractSafeParcelable {

    public ResultEnvelope(int code, Payload payload, Extras extras) {
        this.code = code;
        this.payload = payload;
        this.extras = extras;
    }

    public final int code;
    public final Payload payload;
    public final Extras extras;

    public final Payload getPayload() {
        return this.payload;
    }

    public final Extras getExtras() {
        return this.extras;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position from beginObjectHeader is handed to finishObjectHeader to close the object,
        // so every field write must sit between the two calls.
        int start = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 1, this.code);
        ParcelWriter.writeParcelable(out, 2, this.payload, flags, false);
        ParcelWriter.writeParcelable(out, 3, this.extras, flags, false);
        ParcelWriter.finishObjectHeader(out, start);
    }

    public static final Parcelable.Creator<ResultEnvelope> CREATOR = new ResultEnvelopeCreator();
}
