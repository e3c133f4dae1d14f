/*
 * Parcelable wrapper around an Intent, with accessors for two extras. The string accessor reads
 * one key and falls back to a second key when the first is absent. The integer accessor returns
 * null when its key is missing. The intent is parcelled as field 1 inside a header written by
 * ParcelWriter.
 */
package norterio;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.strings.NativeStringDecoder;

public final class IntentHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntentHolder> CREATOR = new IntentHolderCreator();
    public final Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return this.intent;
    }

    public String getExtraString() {
        String stringExtra = this.intent.getStringExtra(NativeStringDecoder.decrypt("H2f77"));
        if (stringExtra == null)
            return this.intent.getStringExtra(NativeStringDecoder.decrypt("H2f7p"));
        return stringExtra;
    }

    public final Integer getExtraInteger() {
        if (this.intent.hasExtra(NativeStringDecoder.decrypt("H2f7M"))) {
            // hasExtra is checked first because getIntExtra returns the default 0 for a missing
            // key, which would hide the difference between absent and a stored 0.
            return Integer.valueOf(this.intent.getIntExtra(NativeStringDecoder.decrypt("H2f7M"), 0));
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The position returned by beginHeader must be passed to finishHeader after all fields
        // have been written.
        int i2 = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.intent, i, false);
        ParcelWriter.finishHeader(parcel, i2);
    }
}
